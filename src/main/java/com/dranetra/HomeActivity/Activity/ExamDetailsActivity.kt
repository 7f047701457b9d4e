/*
 * Runs one exam, one question at a time: the exam's questions are fetched for the saved user,
 * those already answered are dropped, and the rest are shown one by one through a new
 * AdapterExamDetails. Next joins the current contents of isAnswerList and userAnswerList into
 * comma-separated strings and submits them with the shared questionId. Only a successful submit
 * moves counter forward, and the submit made from the last remaining question carries examStatus
 * true and opens ExamResultActivity. Previous moves counter back with no network call, and both
 * the back press and the back icon go through showDialogExamBack.
 */
package com.dranetra.HomeActivity.Activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.dranetra.Activity.BaseActivity
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.HomeActivity.Adapter.AdapterExamDetails
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.Utils.ExamModel
import com.dranetra.Utils.removeLast
import com.dranetra.Utils.showDialogExamBack

import kotlinx.android.synthetic.main.activity_exam_details.*

import tb.omtut.tokenuser.ExamDetailQuery
import tb.omtut.tokenuser.SubmitAnswerMutation

class ExamDetailsActivity : BaseActivity() {

    private lateinit var mySharedPreference: MySharedPreference
    private lateinit var isAnswerList: ArrayList<String>
    private lateinit var userAnswerList: ArrayList<String>
    /**
     * Questions still to be answered, as left by filterList; counter indexes into this list, not
     * into allExamDetails.
     */
    private lateinit var examDetailsList: List<ExamDetailQuery.Exam_detail>
    /**
     * Every question the query returned, answered or not, handed whole to each adapter that is
     * built.
     */
    private lateinit var allExamDetails: List<ExamDetailQuery.Exam_detail>
    /**
     * Position of the shown question in examDetailsList, from 0 to its size minus 1; it moves
     * forward only after a successful submit and back only through Previous.
     */
    var counter = 0
    private var userId = 0
    private var examId = 0
    /**
     * True only for the submit made from the last question, so the mutation marks the exam
     * finished and the success path opens the result instead of moving on.
     */
    private var examStatus = false
    val progressBar = CustomProgressBar()
    private lateinit var examModels :ArrayList<ExamModel>

    companion object{
        // Kept on the companion object, so one value is shared by every instance of this screen;
        // submitAnswer sends whatever it holds at that moment as the question id.
        var questionId = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_details)
        // With no stored locale the default is "ar", so the mirrored right-to-left layout is used
        // unless another locale was saved.
        if (getSharedPreferences("OMT", Context.MODE_PRIVATE).getString("locale", "ar").equals("ar")) {
            ivBackExamDetails.scaleX = -1f
            ivBackExamDetails.layoutDirection = View.LAYOUT_DIRECTION_RTL
            recyclerView.scaleX
            recyclerView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        // This dialog is dismissed in each callback of the exam query started by initObject.
        progressBar.show(this, getString(R.string.Please_wait__))
        initObject()
    }

    /**
     * Function to initialize Object
     */
    private fun initObject() {
        isAnswerList = ArrayList()
        userAnswerList = ArrayList()
        examDetailsList = ArrayList()
        allExamDetails = ArrayList()
        examModels = ArrayList()
        mySharedPreference = MySharedPreference(this)
        userId = mySharedPreference.getValueInt("UserId")
        initApi()
        initListener()
    }

    /**
     * Function to Initialize Api
     */
    private fun initApi() {
        // With no "ExamId" extra, 0 is sent as the exam id, both here and later to the result
        // screen.
        examId = intent.getIntExtra("ExamId", 0)
        val myApolloClient = MyApolloSecondClient(this@ExamDetailsActivity).secondMyApolloClient

        myApolloClient?.query(
            ExamDetailQuery.builder()
                .examId(examId)
                .userId(userId)
                .build()
        )?.enqueue(object : ApolloCall.Callback<ExamDetailQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                runOnUiThread {
                    Toast.makeText(this@ExamDetailsActivity, e.toString(), Toast.LENGTH_SHORT)
                        .show()
                    progressBar.dialog.dismiss()
                }
            }

            override fun onResponse(response: Response<ExamDetailQuery.Data>) {
                runOnUiThread {
                    if (response.hasErrors()) {
                        Log.e("ExamError", response.errors().toString())
                        progressBar.dialog.dismiss()
                    } else {
                        // An empty list shows no question; the screen only closes the progress
                        // dialog.
                        if (response.data()?.exam_details()?.size!! > 0) {
                            Log.i("ExamResult", response.data().toString())
                            examDetailsList = response.data()?.exam_details()!!
                            allExamDetails = response.data()?.exam_details()!!
                            // allExamDetails keeps the full list while examDetailsList shrinks to
                            // the unanswered ones; for example 5 returned with 2 answered leaves
                            // 3, so counter runs from 0 to 2.
                            examDetailsList= filterList(examDetailsList)
                            // With every question answered the exam is done, and its result shows.
                            if (examDetailsList.isNotEmpty()) initSetUpView() else openResult()
                        }
                        progressBar.dialog.dismiss()
                    }
                }
            }

        })
    }

    /**
     * Function to Initialize SetUp
     */
    internal fun initSetUpView() {
        // With 3 remaining questions, counter 2 is the last position and gets this label.
        if ( counter  == (examDetailsList.size -1)){
            btnNext.text = "Finish Exam"
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        // A new adapter is built on every move, given the current question and the same
        // isAnswerList and userAnswerList instances that the Next handler later joins.
        val examDetailsAdapter =
            AdapterExamDetails(this,examModels, allExamDetails,
                examDetailsList[counter],
                isAnswerList, userAnswerList)
        recyclerView.adapter = examDetailsAdapter
        examDetailsAdapter.notifyDataSetChanged()
    }

    /**
     * Function to Initialize Listener
     */
    private fun initListener() {
        ivBackExamDetails.setOnClickListener { showDialogExamBack(this) }

        btnPrevious.setOnClickListener {
            // At the first question a tap does nothing; moving back sends nothing to the server.
            if (counter != 0){
                counter -= 1
                btnNext.text = getString(R.string.Next)
                if (counter == 0 ){
                    btnPrevious.visibility = View.GONE
                }
                progressBar.dialog.dismiss()
                initSetUpView()
                Log.i("Counter--", counter.toString())
            }
        }

        btnNext.setOnClickListener {
            val actualBuilder = StringBuilder()
            val userBuilder = StringBuilder()
            // The label changes one step early, when the last question is about to appear: at
            // counter 1 of 3 questions, 1 + 1 equals 2, the last index.
            if ( (counter + 1) == (examDetailsList.size - 1 )){
                btnNext.text = getString(R.string.finish_exam)
            }
            if (counter <= (examDetailsList.size -1 )) {
                Log.i("CounterPrint", counter.toString())
                progressBar.show(this, getString(R.string.Please_wait__))

                var userAnswer = ""
                var actualAnswer = ""
                // Each value is followed by a comma, so ["2","5"] builds "2,5,", and an empty list
                // leaves the string empty; removeLast(1) is applied to both strings before
                // sending.
                if (isAnswerList.size > 0) {
                    for (value in isAnswerList) {
                        actualBuilder.append(value).append(",")
                        actualAnswer = actualBuilder.toString()
                    }
                }

                if (userAnswerList.size > 0) {
                    for (value in userAnswerList) {
                        userBuilder.append(value).append(",")
                        userAnswer = userBuilder.toString()
                    }
                }

               // Only the last position marks the submit as final; on any earlier question
               // examStatus stays false.
               if ( counter ==  (examDetailsList.size -1)){
                   examStatus = true
               }
               // The next question, or after the last one the result, shows once the answer is saved.
               submitAnswer(actualAnswer.removeLast(1)!!, userAnswer.removeLast(1)!!)
            }
        }
    }

    /**
     * Function to Call API
     */
    private fun submitAnswer(actualAnswer: String, userAnswer: String) {
        val apolloClient = MyApolloSecondClient(this@ExamDetailsActivity).secondMyApolloClient
        apolloClient?.mutate(SubmitAnswerMutation.builder()
            .userId(userId)
            .examId(examId)
            .actualAnswer(actualAnswer)
            .examQuestionId(questionId)
            .userAnswer(userAnswer)
            .examStatus(examStatus)
            .build())?.enqueue(object : ApolloCall.Callback<SubmitAnswerMutation.Data>() {
            override fun onFailure(e: ApolloException) {
                runOnUiThread {
                    progressBar.dialog.dismiss()
                    Log.e("OnFailure", e.toString())
                    // The answer was not saved: the question stays, to be sent again.
                    examStatus = false
                    Toast.makeText(this@ExamDetailsActivity, getString(R.string.Please_check_your_internet_connection), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onResponse(response: Response<SubmitAnswerMutation.Data>) {
                runOnUiThread {
                    if (response.hasErrors()) {
                        Log.e("", response.errors().toString())
                        // Reset as on failure; when the last question is tried again, the Next
                        // handler sets it once more.
                        examStatus = false
                        Toast.makeText(this@ExamDetailsActivity, response.errors()[0].message(), Toast.LENGTH_SHORT).show()
                    } else {
                        Log.i("ResponceData", response.data().toString())
                        // A final submit opens the result; otherwise counter moves by one, the
                        // next question is built, and Previous becomes visible.
                        if (examStatus) {
                            openResult()
                            counter = 0
                        } else {
                            counter += 1
                            initSetUpView()
                            if (counter > 0) {
                                btnPrevious.visibility = View.VISIBLE
                            }
                        }
                    }
                    progressBar.dialog.dismiss()
                }
            }
        })
    }

    /**
     * Opens the exam's result in place of this screen.
     */
    private fun openResult() {
        val intent = Intent(this@ExamDetailsActivity, ExamResultActivity::class.java)
        intent.putExtra("ExamId", examId)
        // finish() removes this screen from the back stack, so leaving the result does not return
        // to the exam.
        startActivity(intent)
        finish()
    }

    /**
     * Function to keep only the questions that have no option answered by the user
     */
     internal fun filterList(examDetails: List<ExamDetailQuery.Exam_detail>): List<ExamDetailQuery.Exam_detail> {
         val data = ArrayList<ExamDetailQuery.Exam_detail>()
         for (value in examDetails){
             var answered = false
             for (optionValue in value.options()!!){
                 if (optionValue.user_answer() == true){
                     answered =true
                 }
             }
             if (!answered){
                 data.add(value)
             }
         }
        return  data
    }

    /**
     * The system back press goes through the same dialog as the back icon instead of closing the
     * screen at once.
     */
    override fun onBackPressed() {
        showDialogExamBack(this)
    }
}
