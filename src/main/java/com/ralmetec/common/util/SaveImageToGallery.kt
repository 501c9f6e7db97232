package com.ralmetec.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File

object SaveImageToGallery {

    /**
     * Saves a bundled image as a PNG in Pictures/Para and lets the gallery index it.
     */
    fun saveMipmapToGallery(context: Context, resId: Int, name: String) {
        val bitmap = BitmapFactory.decodeResource(context.resources, resId)
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Para")
        val file = File(dir, "$name.png")
        val saved = (dir.isDirectory || dir.mkdirs()) && file.outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        if (saved) {
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/png"), null)
            ToasterUtil.showSuccess("已保存到相册")
        } else {
            ToasterUtil.showError("保存失败")
        }
    }
}
