/*
 * Runs after file permission is granted. It closes any showing permission popup, then uses
 * target.type to pick the next screen: "TextReading" starts TextReadingActivity expecting result
 * 102, "ImageReading" opens the EasyPhotos album with request code 101, and "takePhotoReading"
 * opens Camera3Activity. Other values do nothing beyond closing the popup.
 */
package com.dorrevex.audioreading.fragment

import android.content.Intent
import android.os.Bundle
import com.huantansheng.easyphotos.EasyPhotos
import com.garribex.common.utils.ActivityAnimationUtils
import com.garribex.common.utils.GlideEngine
import com.dorrevex.audioreading.activity.Camera3Activity
import com.dorrevex.audioreading.activity.TextReadingActivity

/**
 * 显示当权限允许时执行的Action
 */
internal class ShowFileLaunchAction(private val target: HomeFragment) : () -> Unit {
    override fun invoke() {


        // Dismissing and nulling together keep the popup from being dismissed twice across
        // invocations.
        if (target.permissionCameraPopup != null) {
            target.permissionCameraPopup?.dismiss()
            target.permissionCameraPopup = null
        }
        if (target.type == "TextReading") {
            val intent = Intent(target.activity, TextReadingActivity::class.java)
            val bundle = Bundle()
            // "type2" is hardcoded here, and novelFunctionUId comes from the fragment.
            bundle.putString("type", "type2")
            bundle.putString("novelFunctionUId", target.novelFunctionUId)
            intent.putExtras(bundle)
            target.startActivityForResult(intent, 102)
        } else if (target.type == "ImageReading") {

            // Starting from an empty selection list means no photos are preselected in the album.
            target.selectedPhotoList.clear()
            // Up to 9 photos can be picked, with the original-image toggle shown and the puzzle
            // and clean menus hidden. The result arrives with code 101.
            EasyPhotos.createAlbum(target, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("${target.activity?.application?.packageName}.fileprovider")
                .setCount(9)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setOriginalMenu(true, true, null)
                .setSelectedPhotos(target.selectedPhotoList)
                .start(101)

        } else if (target.type == "takePhotoReading") {
            // The bundle for Camera3Activity carries only novelFunctionUId.
            val bundle = Bundle()
            bundle.putString("novelFunctionUId", target.novelFunctionUId)
            ActivityAnimationUtils.inActivity(
                target.activity, Camera3Activity::class.java,
                bundle
            )
        }
    }
}
