/*
 * A no-argument callback tied to one MyFragment: it clears the fragment's popup field, then uses
 * the fragment's type to start a text screen, a photo album or a camera screen, and starts nothing
 * for any other type.
 */
package com.dorrevex.audioreading.fragment

import android.content.Intent
import android.os.Bundle

import com.huantansheng.easyphotos.EasyPhotos
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.GlideEngine
import com.dorrevex.audioreading.activity.Camera3Activity
import com.dorrevex.audioreading.activity.TextReadingActivity

// Closes the permission popup and opens the screen for the selected reading type.
internal class CameraFileActionLauncher(private val fragment: MyFragment) : () -> Unit {
    override fun invoke() {
        // Setting the field to null after dismissing it keeps a repeat call from dismissing the
        // same popup again.
        if (fragment.permissionCameraPopup != null) {
            fragment.permissionCameraPopup?.dismiss()
            fragment.permissionCameraPopup = null
        }
        when (fragment.type) {
            "TextReading" -> {
                val intent = Intent(fragment.lifecycleActivity, TextReadingActivity::class.java)
                val bundle = Bundle()
                bundle.putString("type", "type2")
                bundle.putString("novelFunctionUId", fragment.novelFunctionUId)
                intent.putExtras(bundle)
                fragment.startActivityForResult(intent, 102)
            }
            "ImageReading" -> {
                // The list is emptied first because this same list is passed to setSelectedPhotos,
                // so the album opens with nothing preselected.
                fragment.selectedPhotoList.clear()
                val builder = EasyPhotos.createAlbum(fragment, true, false, GlideEngine.getInstance())
                val packageName = fragment.lifecycleActivity?.application?.packageName
                // The authority is the package name plus ".fileprovider", so package a.b gives
                // a.b.fileprovider. Up to 9 photos can be picked, and they come back under request
                // code 101, while the text screen uses 102.
                builder.setFileProviderAuthority("$packageName.fileprovider").setCount(9)
                    .setPuzzleMenu(false).setCleanMenu(false).setOriginalMenu(true, true, null)
                    .setSelectedPhotos(fragment.selectedPhotoList).start(101)
            }
            "takePhotoReading" -> {
                val bundle = Bundle()
                bundle.putString("novelFunctionUId", fragment.novelFunctionUId)
                ActivityAnimationUtils.inActivity(fragment.lifecycleActivity, Camera3Activity::class.java, bundle)
            }
        }
    }
}
