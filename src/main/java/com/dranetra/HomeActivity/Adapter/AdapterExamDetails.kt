package com.dranetra.HomeActivity.Adapter

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranetra.HomeActivity.Activity.ExamDetailsActivity
import com.dranetra.R
import com.dranetra.Utils.ExamModel
import com.dranetra.Utils.QOption
import tb.omtut.tokenuser.ExamDetailQuery

/**
 * Shows one question (examDetail). allExamDetails is used only for numbering and for
 * stored user_answer flags. The two string lists are held by reference, so the caller sees the
 * edits made here.
 */
class AdapterExamDetails(
    var context: Context?,
    var examModels: ArrayList<ExamModel>,
    var allExamDetails: List<ExamDetailQuery.Exam_detail>,
    var examDetail: ExamDetailQuery.Exam_detail,
    var isAnswerList: ArrayList<String>,
    var userAnswerList: ArrayList<String>,
) : RecyclerView.Adapter<AdapterExamDetails.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_exam_details, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // Both lists are rebuilt on every bind: isAnswerList from the options' is_answer flags,
        // and userAnswerList from the stored choices and the clicks made after this bind.
        userAnswerList.clear()
        isAnswerList.clear()

        // Must be set before the option loop, because isOptionSelected and checkAnswer look up
        // state through this shared id.
        ExamDetailsActivity.questionId = examDetail.id()
        var serialNumber = 0


        // serial number of the current question within the whole list
        for (detail in allExamDetails) {
            // The count is one-based: a match on the third entry gives 3, shown as "Q3.". If the
            // id is absent, the count ends at the list size.
            serialNumber++
            if (ExamDetailsActivity.questionId == detail.id()) {
                break
            }
        }
        // An unset preference counts as Arabic. A null context gives a null locale, which takes
        // the non-Arabic branch.
        var locale = context?.getSharedPreferences("OMT", Context.MODE_PRIVATE)?.getString("locale", "ar")

        if (!locale.equals("ar")) {
            holder.itemView.findViewById<TextView>(R.id.tvPracticeExam).text =
                "Q" + serialNumber + ". " + examDetail.question()
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvPracticeExam).text =
                "\u0633" + serialNumber + ". " + examDetail.question()
        }

        // A rebound row drops the option views of its last bind before adding this question's.
        holder.itemView.findViewById<LinearLayout>(R.id.linearLayout).removeAllViews()
        if (examDetail.options()!!.size > 0) {
            var optionIndex = 0
            for (option in examDetail.options()!!) {
                // set text view option

                var textView = TextView(context)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                var layoutParams: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                textView.gravity = Gravity.CENTER
                textView.setPadding(0, 10, 10, 10)
                textView.compoundDrawablePadding = 20
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_uncheckbox,
                    0,
                    0,
                    0
                );
                textView.setTextColor(ContextCompat.getColor(context!!, R.color.colorBlack))

                textView.text = option.option()
                textView.layoutParams = layoutParams


                Log.i("ListPrint", option.option())
                holder.itemView.findViewById<LinearLayout>(R.id.linearLayout)
                    .addView(textView)

                if (option.is_answer() == true) {
                    // Keys are stored as text, so a null key becomes the string "null".
                    isAnswerList.add("${option.key()}")
                }
                // Stored state from examModels restores the icon, isSelected and the answer to send.
                if (isOptionSelected(option.key())) {
                    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_checkbox_checked,
                        0,
                        0,
                        0
                    );
                    textView.isSelected = true
                    userAnswerList.add("${option.key()}")
                }
                // serialNumber - 1 is this question's place in the full list, whose entry holds the
                // stored user_answer flags; its option at the same index is read.
                if (allExamDetails[serialNumber - 1].id() == ExamDetailsActivity.questionId) {
                    if (allExamDetails[serialNumber - 1].options()?.get(optionIndex)?.user_answer() == true
                    ) {
                        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.ic_checkbox_checked,
                            0,
                            0,
                            0
                        );
                        textView.isSelected = true
                    }
                }

                textView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // isSelected holds the toggle state. Each branch updates the icon,
                        // userAnswerList and the stored model together.
                        if (textView.isSelected == true) {
                            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_uncheckbox,
                                0,
                                0,
                                0
                            );
                            textView.isSelected = false
                            userAnswerList.remove("${option.key()}");
                            checkAnswer(option.key(), false)
                        } else {
                            userAnswerList.add("${option.key()}");
                            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                R.drawable.ic_checkbox_checked,
                                0,
                                0,
                                0
                            );
                            textView.isSelected = true
                            checkAnswer(option.key(), true)
                        }
                    }
                })
                optionIndex++
            }
        }
        holder.itemView.setAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.left_to_right
            )
        )

    }

    /**
     * Returns the answered flag of a key for the current question. An unknown key or no options
     * gives false. A question with no model yet gets an empty ExamModel added.
     */
    private fun isOptionSelected(optionId: Int?): Boolean {
        val model = getQuestion(ExamDetailsActivity.questionId)
        // if user did not select any option return false
        if (model.options == null) {
            return false
        }
        for (option in model.options) {
            if (option.key.equals("$optionId")) {
                return option.answered
            }
        }

        return false
    }

    /**
     * Stores the new answered state for a key. It updates the first matching QOption or
     * appends one, creating the options list if needed.
     */
    private fun checkAnswer(optionId: Int?, answered: Boolean) {

        val model = getQuestion(ExamDetailsActivity.questionId)

        if (model.options == null) {
            model.options = java.util.ArrayList()
        }
        for (qOption in model.options) {
            if (qOption.key.equals("$optionId")) {
                qOption.answered = answered
                return
            }
        }
        val option = QOption()
        option.key = "$optionId"
        option.answered = answered
        model.options.add(option)
    }

    /**
     * Returns the first model with this qid, or appends a new one so later lookups share it.
     */
    private fun getQuestion(questionId: Int): ExamModel {
        var result: ExamModel? = null
        for (model in examModels) {
            if (model.qid == questionId) {
                result = model
                break
            }
        }

        if (result == null) {
            result = ExamModel()
            result.qid = questionId
            examModels.add(result)
        }
        return result
    }

    override fun getItemCount(): Int {
        return 1
    }

}
