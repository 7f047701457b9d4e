/*
 * Shows the guest book as a paged list and lets the signed-in user post rated feedback from a
 * dialog. onCreateView inflates the layout and then runs initView, initObject and initListener in
 * turn. initListener wires the buttons, asks the second Apollo client for the first page through
 * initApi, and attaches the adapter and scroll listener in initSetUpView. Each page reply is
 * appended to the shared data list the adapter reads. current_page moves forward when the user
 * scrolls to the end and back when a request fails. The dialog's view fields are filled only when
 * btnEdit is tapped, so initValidation and initFeedbackApi can run only after that.
 */
package com.dranetra.HomeActivity.Fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.dranetra.CustomView.CustomProgressBar
import com.dranetra.Firebase.FireBaseEventClass
import com.dranetra.HomeActivity.Adapter.AdapterMoreGuestBook
import com.dranetra.Preference.MySharedPreference
import com.dranetra.R
import com.dranetra.Retrofit.MyApolloSecondClient
import com.dranetra.Utils.getErrors
import com.dranetra.Utils.showSnackbarValidation

import de.hdodenhof.circleimageview.CircleImageView

import tb.omtut.tokenuser.AddFeedbackMutation
import tb.omtut.tokenuser.GuestBookQuery

class GuestBookFragment : Fragment() {
    lateinit var tvName: TextView
    lateinit var ratingBar: RatingBar
    lateinit var edFeedback: TextInputEditText
    lateinit var btnSubmit: CircularProgressButton
    lateinit var mySharedPreference: MySharedPreference
    /**
     * Holds whole stars from the rating bar, truncated (3.5 becomes 3); 0 means nothing was
     * picked.
     */
    var selectedRating = 0
    lateinit var ivClose: ImageView
    lateinit var dialogBuilder: AlertDialog.Builder
    lateinit var alertDialog: AlertDialog
    lateinit var mainGuest: ConstraintLayout
    lateinit var adapter: AdapterMoreGuestBook
    /**
     * A blocking wait dialog, shown once in initView and dismissed by every page reply or failure.
     */
    val progressBar = CustomProgressBar()
    private lateinit var tvGuestBook: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var btnSave: FloatingActionButton
    /**
     * The inline spinner; its visibility also serves as the loading flag the scroll listener
     * checks.
     */
    lateinit var progress : ProgressBar
    private lateinit var btnEdit: FloatingActionButton
    /**
     * Sent as the query limit, so each request asks for up to 50 entries.
     */
    private var per_page = 50
    private var userId = 0
    /**
     * The list shared with the adapter; page replies are appended to it and never cleared here.
     */
    lateinit var data: MutableList<GuestBookQuery.Data1>
    /**
     * Sent as the page argument; it starts at 0 and is changed only by the scroll listener and
     * failed replies.
     */
    var current_page = 0
    var manager: LinearLayoutManager? = null
    private var description = ""
     var currentItems = 0
    var totalItems = 0
    var scrollOutItems = 0

    /**
     * Set when a touch drag starts and cleared when the next page is requested, so one drag asks
     * for at most one page.
     */
    var isScrolling = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.activity_guestbook, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        tvGuestBook = view.findViewById(R.id.tvGuestBook)
        recyclerView = view.findViewById(R.id.recyclerView)
        btnEdit = view.findViewById(R.id.btnEdit)
        btnSave = view.findViewById(R.id.btnSave)
        progress = view.findViewById(R.id.progress)
        progressBar.show(requireActivity(), requireActivity().getString(R.string.Please_wait__))
        initObject()
    }


    private fun initObject() {
        data = ArrayList()
        mySharedPreference = MySharedPreference(requireActivity())
        // This id is sent with every feedback mutation as the author.
        userId = mySharedPreference.getValueInt("UserId")
        initListener()
    }

    private fun initListener() {
        btnSave.setOnClickListener {
            startActivity(Intent(requireActivity(), UserFeedbackActivity::class.java))
        }
        // Each tap builds a new dialog and rebinds the dialog fields, so validation and the
        // mutation callbacks use the most recent dialog.
        btnEdit.setOnClickListener {
            dialogBuilder = AlertDialog.Builder(requireActivity())
            val view = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_more_rating, null)
            dialogBuilder.setView(view)
            ivClose = view.findViewById(R.id.ivClose)
            tvName = view.findViewById(R.id.tvName)
            ratingBar = view.findViewById(R.id.ratingBar)
            edFeedback = view.findViewById(R.id.edFeedback)
            btnSubmit = view.findViewById(R.id.btnSubmit)
            mainGuest = view.findViewById(R.id.mainGuest)
            val img = view.findViewById<CircleImageView>(R.id.ivProfileImage)
            Glide.with(requireActivity()).load(mySharedPreference.getValueString("ProfileImage")).placeholder(R.drawable.ic_male).into(img)
            tvName.text = mySharedPreference.getValueString("Firstname")
            // The fromUser flag is not checked, so any change to the bar updates selectedRating.
            ratingBar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                    selectedRating = rating.toInt()
                    Log.i("Rating", selectedRating.toString())
                }
            ivClose.setOnClickListener {
                alertDialog.dismiss()
            }
            btnSubmit.setOnClickListener {
                initValidation()

            }
            alertDialog = dialogBuilder.create()
            alertDialog.show()
        }
        // Both run once during setup, so the first page request starts before the adapter and
        // scroll listener exist.
        initApi()
        initSetUpView()
    }

    /**
     * An empty text only shows a snackbar on the dialog layout. Otherwise it fixes the rating,
     * starts the button spinner, logs an analytics event and sends the mutation, whose callbacks
     * stop the spinner again.
     */
    fun initValidation() {
        description = edFeedback.text.toString()
        if (description.isEmpty()) {
            showSnackbarValidation(requireActivity(), mainGuest, requireActivity().getString(R.string.please_enter_feedback)
            )
            edFeedback.requestFocus()
        } else {
            // No rating chosen counts as five stars
            if (selectedRating == 0) {
                selectedRating = 5
            }
            btnSubmit.startAnimation()
            FireBaseEventClass(requireActivity(), "Android_feedback_added")
            initFeedbackApi()
        }

    }

    private fun initApi() {
        progress.visibility = View.VISIBLE
        val secondMyApolloClient =
            MyApolloSecondClient(requireActivity()).getSecondMyApolloClient()
        // Requests page current_page with per_page entries; the reply callbacks run through the
        // activity's UI thread.
        secondMyApolloClient?.query(
            GuestBookQuery.builder().limit(per_page).page(current_page).build()
        )?.enqueue(object :
            ApolloCall.Callback<GuestBookQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                // The UI is touched on the main thread because the Apollo callbacks may run on
                // another thread; with no activity the reply is dropped. A failed page is asked
                // for again on the next scroll to the end.
                activity?.runOnUiThread(Runnable {
                    current_page--
                    progressBar.dialog.dismiss()
                    progress.visibility = View.GONE
                    Log.e("onFailure", e.toString())
                })
            }

            override fun onResponse(response: Response<GuestBookQuery.Data>) {
                activity?.runOnUiThread(Runnable {
                    if (response.hasErrors()) {
                        current_page--
                        progress.visibility = View.GONE
                        progressBar.dialog.dismiss()
                        Log.e("Error", response.errors().toString())
                    } else {
                        // A page is appended only when it has entries and the requested page is
                        // not above the page the server reports. For example, asking for 3 when
                        // the server reports 3 appends the entries, while a report of 2 drops
                        // them.
                        if (response.data()?.guest_book()?.data()?.size!! > 0) {
                            if (current_page <= response.data()?.guest_book()!!.current_page()) {
                                data.addAll(response.data()?.guest_book()!!.data()!!)
                                // The whole list is redrawn, not only the new range.
                                adapter.notifyDataSetChanged()
                            }
                        }
                        progressBar.dialog.dismiss()
                        progress.visibility = View.GONE
                    }
                })

            }
        })
    }

    private fun initSetUpView() {
        manager = LinearLayoutManager(requireActivity())
        recyclerView.layoutManager = manager
        // The adapter gets the same list object initApi appends to, so later additions show after
        // notifyDataSetChanged.
        adapter = AdapterMoreGuestBook(requireActivity(), data)
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The ListView constant has the same value, 1, as
                // RecyclerView.SCROLL_STATE_DRAGGING, so this matches the start of a finger drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: 10 rows on screen with the first visible at position 40 and 50 items in
                // total gives 10 + 40 = 50, which triggers the next page.
                currentItems = manager!!.childCount
                totalItems = manager!!.itemCount
                scrollOutItems = manager!!.findFirstVisibleItemPosition()

                // Load the next page once the user has scrolled to the end of the list, unless a
                // page is still loading
                if (isScrolling && progress.visibility == View.GONE && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false
                    current_page++
                    initApi()
                }
            }

        })
    }


    /**
     * Sends the user id, the fixed title "title", the chosen rating and the typed description as a
     * single mutation.
     */
    private fun initFeedbackApi() {
        val secondApolloClient =
            MyApolloSecondClient(requireActivity()).getSecondMyApolloClient()
        secondApolloClient?.mutate(
            AddFeedbackMutation.builder().userId(userId).title("title").rating(selectedRating).
            description(description).build()
        )
            ?.enqueue(object : ApolloCall.Callback<AddFeedbackMutation.Data>() {
                override fun onResponse(response: Response<AddFeedbackMutation.Data>) {
                    activity?.runOnUiThread {
                        if (response.hasErrors()) {
                            Log.i("Error", response.hasErrors().toString())
                            // Only the first error message is shown, and the dialog stays open so
                            // the user can edit and submit again.
                            val err = getErrors(response.errors())
                            showSnackbarValidation(requireContext(), mainGuest, err[0])
                        } else {
                            Toast.makeText(requireActivity(),requireActivity().getString(R.string.Feedback_Successfully_Update), Toast.LENGTH_SHORT).show()
                            Log.i("Success", response.data().toString())
                            // The dialog closes only on success.
                            alertDialog.dismiss()
                        }
                        // The submit button goes back from its spinner to normal in both the error
                        // and success branches.
                        btnSubmit.revertAnimation()
                    }
                }

                override fun onFailure(e: ApolloException) {
                    activity?.runOnUiThread {
                        // On a network failure the dialog stays open; the failure is only logged
                        // and the user sees no message.
                        btnSubmit.revertAnimation()
                        Log.e("OnFailure", e.toString())
                    }
                }
            })
    }
}
