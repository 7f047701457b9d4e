/*
 * Shows one exam's result for the signed-in user: correct answers, wrong answers and total marks.
 * onCreate hides the result panel, opens the shared progress dialog, stamps today's date and
 * starts a query on the second Apollo client. The query's callback fills the counts through
 * setData, reveals the panel, and dismisses the dialog on every path.
 */
package com.dranetra.HomeActivity.Activity

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.Activity.BaseActivity
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.Utils.getCurrentDate

import tb.omtut.tokenuser.FinalResultQuery

class ExamResultActivity : BaseActivity() {
    val progressBar = CustomProgressBar()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_result)

        // The locale key defaults to "ar" when unset, so with no stored locale the arrows are
        // mirrored as well.
        val sharedPreferences = getSharedPreferences("OMT", Context.MODE_PRIVATE)
        // Mirror the arrow images for the Arabic (right-to-left) locale
        if (sharedPreferences.getString("locale", "ar").equals("ar")) {
            findViewById<ImageView>(R.id.ivBackToolbar).scaleX = -1f
            findViewById<ImageView>(R.id.imageView).scaleX = -1f
        }
        // The panel stays hidden until a response carries a non-null final_result.
        findViewById<ConstraintLayout>(R.id.mainResult).visibility = View.GONE
        progressBar.show(this, getString(R.string.Please_wait__))

        val date= findViewById<TextView>(R.id.tvDate)
        date.text=getCurrentDate()

        findViewById<ImageView>(R.id.ivBackToolbar).setOnClickListener { finish() }
        initApi()
    }

    private fun initApi() {
        val mySharedPreference = MySharedPreference(this)
        val secondMyApolloClient = MyApolloSecondClient(this).getSecondMyApolloClient()
        if (secondMyApolloClient != null) {
            // The user id comes from MySharedPreference and the exam id from the launching
            // intent's "ExamId" extra, which falls back to 0 when absent.
            secondMyApolloClient.query(FinalResultQuery.builder().userId(mySharedPreference.getValueInt("UserId")).examid(intent.getIntExtra("ExamId",0)).build())
                    ?.enqueue(object : ApolloCall.Callback<FinalResultQuery.Data>() {
                        override fun onFailure(e: ApolloException) {
                            runOnUiThread {
                                Log.e("OnFailure", e.toString())
                                progressBar.dialog.dismiss()
                            }
                        }
                        override fun onResponse(response: Response<FinalResultQuery.Data>) {
                            runOnUiThread {
                                // Errors are not checked on their own: any response without
                                // final_result just dismisses the dialog and leaves the panel
                                // hidden.
                                if (response.data()?.final_result()!=null){
                                    setData(response.data()?.final_result()!!)
                                    findViewById<ConstraintLayout>(R.id.mainResult).visibility = View.VISIBLE
                                }


                                progressBar.dialog.dismiss()

                            }
                        }
                    })
        }
    }

    /**
     * Each numeric field is written straight into its TextView with toString and no label, so 7
     * correct answers shows as "7".
     */
    fun setData(finalResult: FinalResultQuery.Final_result){
        findViewById<TextView>(R.id.tvCorrectAns).text=(finalResult.correct_answers()).toString()
        findViewById<TextView>(R.id.tvWrongAns).text=(finalResult.wrong_answers()).toString()
        findViewById<TextView>(R.id.tvTotalMarks).text=(finalResult.total_marks()).toString()
    }
}
