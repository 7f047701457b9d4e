/*
 * Lets a row report a camera or gallery tap, passing that row's child name, id and course id.
 */
package com.dranetra.HomeActivity.Fragment

import android.view.View

interface OnClickPosition {
    fun onClickCamera(view: View,childName:String,id:Int,courseId:Int)
    fun onClickGallery(view: View,childName:String,id:Int,courseId:Int)

}
