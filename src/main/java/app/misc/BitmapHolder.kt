package app.misc

import android.graphics.Bitmap
import android.os.Binder

/**
 * 持有数据传递的引用
 */
class BitmapHolder(var bitmap: Bitmap) : Binder() {
}
