/*
 * Sends three GraphQL mutations for the signed-in user: a recent-activity record, a child-name
 * update on a course, and a video rating. Each method builds its mutation on the client returned
 * by MyApolloSecondClient, enqueues it, and handles the result on the main thread through the
 * owning activity. The user id is read once from MySharedPreference when the controller is built,
 * and every mutation carries it. The success and error paths differ in which dialogs they close
 * and, for name updates, in which screen opens next.
 */
package com.dranetra.Retrofit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloMutationCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.HomeActivity.Fragment.EditMyPlanActivity
import com.dranetra.HomeActivity.HomeActivity
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Utils.progressBar
import tb.omtut.tokenuser.AddRatingMutation
import tb.omtut.tokenuser.AddSingleCourseMutation
import tb.omtut.tokenuser.RecentActivityMutation

class ApiController(val context: Context) {
    /**
     * The cast throws at construction if the context is not an Activity; the activity is needed
     * for runOnUiThread and finish.
     */
    val activity = context as Activity
    val mySharedPreference : MySharedPreference = MySharedPreference(context)
    /**
     * Captured once, so a login or logout after construction is not reflected here; a missing key
     * yields 0.
     */
    val userId = mySharedPreference.getValueInt("UserId")


    fun initAddRecentApi(activityType: Int, subjectId: Int, courseId: Int, semester: Int, id: Int , planId: Int
    ) {
        val secondMyApolloClient = MyApolloSecondClient(context).getSecondMyApolloClient()
        // If the second client is null, the safe calls skip both the request and the callback, so
        // nothing is sent or logged.
        val recentActivityMutation: ApolloMutationCall<RecentActivityMutation.Data>? =
              secondMyApolloClient?.mutate(
                RecentActivityMutation.builder().userId(userId).activityId(id)
                    .activityType(activityType).courseId(courseId)
                    .subjectId(subjectId).semester(semester).plan_id(planId).build()
            )

        // The result is only logged; callers get no signal whether the activity was recorded.
        recentActivityMutation?.enqueue(object : ApolloCall.Callback<RecentActivityMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                activity.runOnUiThread(Runnable {
                    Log.e("onFailure", e.toString())
                })
            }

            override fun onResponse(response: Response<RecentActivityMutation.Data>) {
                // runOnUiThread posts the block to the main thread, which the dialog, toast and
                // activity calls in these callbacks rely on.
                activity.runOnUiThread(Runnable {
                    if (response.hasErrors()) {
                        Log.e("Error", response.errors().toString())
                    } else {
                        Log.i("Success", response.data().toString())
                    }
                })
            }
        })

    }

    fun updateName(id:Int,courseId:Int,name:String,dialog: AlertDialog,type:String){

        val secondMyApolloClient = MyApolloSecondClient(context).getSecondMyApolloClient()
        val updateNameMutation : ApolloMutationCall<AddSingleCourseMutation.Data>? = secondMyApolloClient?.mutate(
            AddSingleCourseMutation
            .builder()
            .id(id)
            .user_id(userId)
            .course_id(courseId)
            .child_name(name)
            .build())

        updateNameMutation?.enqueue(object : ApolloCall.Callback<AddSingleCourseMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                activity.runOnUiThread(Runnable {
                    Log.e("OnFailureUpdateName", e.toString())
                    // The shared progress dialog is dismissed on every outcome, but the caller's
                    // AlertDialog is dismissed only on success.
                    progressBar.dialog.dismiss()
                })
            }

            override fun onResponse(response: Response<AddSingleCourseMutation.Data>) {
                activity.runOnUiThread(Runnable {
                    if (response.hasErrors()) {
                        Log.e("ErrorUpdateName", response.errors().toString())
                        progressBar.dialog.dismiss()
                    } else {
                        // For type "myPlan", a fresh HomeActivity is started and this activity is
                        // finished; any other type opens EditMyPlanActivity on top without
                        // finishing this one.
                        if (type.equals("myPlan")){
                            HomeActivity.setActive(false)
                           var i= Intent(context,HomeActivity::class.java)
                           context.startActivity(i)
                            activity.finish()
                        }else {
                            context.startActivity(Intent(context,EditMyPlanActivity::class.java))
                        }
                        progressBar.dialog.dismiss()
                        Log.i("SuccessUpdateName", response.data().toString())
                        Toast.makeText(
                            context,
                            context.getString(R.string.Successfully_update_name),
                            Toast.LENGTH_SHORT
                        ).show()
                        dialog.dismiss()
                    }
                })
            }
        })
    }

    fun addRatingVideo(videoId:Int,ratingCount: Int,dialog: AlertDialog) {

        val secondMyApolloClient = MyApolloSecondClient(context).getSecondMyApolloClient()
        val addRatingMutation : ApolloMutationCall<AddRatingMutation.Data>? =
            secondMyApolloClient?.mutate(
                AddRatingMutation
                    .builder()
                    .user_id(userId)
                    .rating(ratingCount)
                    .video_id(videoId)
                    .build())

        addRatingMutation?.enqueue(object : ApolloCall.Callback<AddRatingMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                // Unlike updateName, this method closes its dialog on failure, error and success
                // alike, and only the log shows which outcome occurred.
                activity.runOnUiThread {
                    Log.e("AddRatingVideoFailure:", e.toString())
                    dialog.dismiss()
                }
            }
            override fun onResponse(response: Response<AddRatingMutation.Data>) {
                activity.runOnUiThread {
                    if (response.hasErrors()) {
                        Log.e("AddRatingVideoError:", response.errors().toString())
                        dialog.dismiss()
                    } else {
                        Log.i("AddRatingVideoSuccess:", response.data().toString())
                        dialog.dismiss()
                    }
                }
            }
        }
        )
    }

}
