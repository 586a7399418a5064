/*
 * Groups stateless helpers for dates, preferences, toasts, clipboard, keyboard, screen sizes,
 * store and mail links, sharing and list capture, all reached through the companion of an abstract
 * class. Every preference helper opens the same named SharedPreferences file in private mode, so a
 * value written by a save function is read back by the matching get function under the same key.
 * Many helpers take a nullable Context and then do nothing or return an empty, zero or false
 * value. captureListBitmap builds each row off screen through the RecyclerView's own adapter,
 * caches the row images by position, then stacks them with margins into one tall bitmap.
 */
package common.utils

import logging.Logger
import app.team.viewholder.FormationViewHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.LruCache
import android.util.TypedValue
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ListAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.meldatro.apps.teammanager.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

/**
 * Abstract with only a companion object, so it cannot be instantiated and every helper is called
 * as AppUtils.name(...).
 */
abstract class AppUtils {
    companion object {

        // Formats a date with the given pattern
        @SuppressLint("SimpleDateFormat")
        fun formatDate(time: Long, pattern: String?): String {
            // A new formatter per call uses the default locale and time zone and avoids sharing a
            // SimpleDateFormat, which is not thread-safe.
            val formatter = SimpleDateFormat(pattern)
            return formatter.format(Date(time))
        }

        fun formatDateOrEmpty(time: Long): String {

            // Zero is treated as no date and gives an empty string; any other time is shown as
            // year.month.day with zero-padded fields.
            return if(time != 0L){
                formatDate(time, "yyyy.MM.dd")
            }else{
                ""
            }
        }

        /**
         * Saves an Int in SharedPreferences
         *
         * @param context
         * @param key
         * @param value
         */
        fun saveInt(context: Context?, key: String?, value: Int) {
            if (context != null) {
                val edit: SharedPreferences.Editor = context.getSharedPreferences(
                    "com.meldatro.apps.teammanager", 0
                ).edit()
                edit.putInt(key, value)
                // commit writes synchronously on the calling thread, so the value is on disk when
                // this returns; mode 0 is private to the app.
                edit.commit()
            }
        }

        /**
         * Saves a Long in SharedPreferences
         *
         * @param context
         * @param key
         * @param value
         */
        fun saveLong(context: Context?, key: String?, value: Long) {
            if (context != null) {
                val edit: SharedPreferences.Editor = context.getSharedPreferences(
                    "com.meldatro.apps.teammanager", 0
                ).edit()
                edit.putLong(key, value)
                edit.commit()
            }
        }
        /**
         * Saves a Boolean in SharedPreferences
         *
         * @param context
         * @param key
         * @param value
         */
        fun saveBoolean(context: Context?, key: String?, value: Boolean) {
            if (context != null) {
                val edit: SharedPreferences.Editor = context.getSharedPreferences(
                    "com.meldatro.apps.teammanager", 0
                ).edit()
                edit.putBoolean(key, value)
                edit.commit()
            }
        }
        /**
         * Saves a String in SharedPreferences
         *
         * @param context
         * @param key
         * @param value
         */
        fun saveString(context: Context?, key: String?, value: String?) {
            if (context != null) {
                val edit: SharedPreferences.Editor = context.getSharedPreferences(
                    "com.meldatro.apps.teammanager", 0
                ).edit()
                edit.putString(key, value)
                edit.commit()
            }
        }

        /**
         * Boolean SharedPreferences Value
         *
         * @param context
         * @param key
         * @param defaultValue
         */
        fun getBooleanPref(context: Context?, key: String?, defaultValue: Boolean): Boolean {

            val prefs: SharedPreferences? = context?.getSharedPreferences(
                "com.meldatro.apps.teammanager", 0
            )
            // With a null context the result is false whatever defaultValue is; with a context, a
            // missing key yields defaultValue.
            return prefs?.getBoolean(key, defaultValue) ?: false
        }

        /**
         * Int SharedPreferences Value
         *
         * @param context
         * @param key
         * @param defaultValue
         */
        fun getIntPref(context: Context?, key: String?, defaultValue: Int): Int {

            val prefs: SharedPreferences? = context?.getSharedPreferences(
                "com.meldatro.apps.teammanager", 0
            )
            // With a null context this returns 0 rather than defaultValue.
            return prefs?.getInt(key, defaultValue) ?: 0
        }
        /**
         * Long SharedPreferences Value
         *
         * @param context
         * @param key
         * @param defaultValue
         */
        fun getLongPref(context: Context?, key: String?, defaultValue: Long): Long {

            val prefs: SharedPreferences? = context?.getSharedPreferences(
                "com.meldatro.apps.teammanager", 0
            )
            // With a null context this returns 0 rather than defaultValue.
            return prefs?.getLong(key, defaultValue) ?: 0
        }

        /**
         * String SharedPreferences Value
         * 
         * @param context 
         * @param key 
         * @param defaultValue 
         */
        fun getStringPref(context: Context?, key: String?, defaultValue: String?): String? {

            val prefs: SharedPreferences? = context?.getSharedPreferences(
                "com.meldatro.apps.teammanager", 0
            )
            // With a null context this returns an empty string; otherwise a missing key yields
            // defaultValue, which may itself be null.
            return if (prefs != null) prefs.getString(key, defaultValue) else ""
        }


        /**
         * Shows a toast message
         * 
         * @param context 
         * @param message 
         * @param messageResId 
         */
        fun showToast(context: Context?, message: String? = null, messageResId: Int? = null) {
            context?.let {

                var msg = message
                // isEmpty treats null and "" alike, so either falls back to the resource id, and
                // with no id the toast text is empty.
                if(TextUtils.isEmpty(msg)){
                    msg = if(messageResId != null) it.getString(messageResId) else ""
                }

                Toast.makeText(context, msg, Toast.LENGTH_SHORT).apply {
                    // Where the toast has no custom view, view is null and the safe calls skip the
                    // background change while the toast still shows.
                    this.view?.findViewById<TextView>(android.R.id.message)?.setBackgroundResource(android.R.color.transparent)
                    setDuration(Toast.LENGTH_SHORT)
                    show()
                }
            }
        }

        fun randomBoolean (): Boolean{

            // nextInt(3) yields 0, 1 or 2 and only 2 counts, so the result is true about one time
            // in three.
            val random3Value = Random().nextInt(3)
            Logger.d("random3Value : " + random3Value)
            return random3Value == 2
        }

        fun randomColor(): Int {

            // Each channel is drawn independently from 0 to 255 and Color.rgb sets alpha fully
            // opaque.
            return Color.rgb(Random().nextInt(256), Random().nextInt(256), Random().nextInt(256))
        }
        fun isColorDark(@ColorInt color: Int): Boolean {
            // Pure black has luminance 0 and is dark; pure white has 1.0 and is not; mid grey sits
            // near the 0.5 cut.
            return ColorUtils.calculateLuminance(color) < 0.5f
        }

        fun getClipboardText(context: Context?): String? {

            return if(context != null){
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Returns null when the clipboard is empty or its first item holds no text, and ""
                // only when context is null.
                clipboard.primaryClip?.getItemAt(0)?.text?.toString()
            }else{
                ""
            }
        }

        fun copyToClipboard(context: Context?, text: String?) {

            if(context != null){
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The label is a description of the clip, not part of the copied content.
                val clip = ClipData.newPlainText("Copied", text)
                clipboard.setPrimaryClip(clip)
            }
        }

        // Focuses the input field and shows the keyboard
        fun showKeyboard(context: Context, editText: EditText) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            editText.requestFocus()
            // Posted, so a field whose dialog is shown just after this call is in its window first.
            editText.post { inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT) }
        }

        fun getStatusBarHeight(context: Context): Int {
            var result = 0
            // Looks up the platform dimension by name at runtime; an id of 0 means it was not
            // found and the height stays 0.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

        fun getAdaptiveBannerAdSize(appCompatActivity: AppCompatActivity): AdSize {

            val display = appCompatActivity.windowManager.defaultDisplay
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val density = displayMetrics.density

            val adWidthPixels = displayMetrics.widthPixels.toFloat()

            // Converts the screen width to dp; for example 1080 px at density 2.625 gives 411.4,
            // truncated to 411.
            val adWidth = (adWidthPixels / density).toInt()
            // The SDK picks the banner height for that width in the current orientation.
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appCompatActivity, adWidth)
        }

        fun getStringByName(context: Context?, name: String?): String {

            return if(context != null && context.resources != null){
                val stringId = context?.resources?.getIdentifier(
                    name, "string", context?.packageName
                )
                // getIdentifier gives 0 when this package has no string of that name, and the
                // result is then an empty string.
                if(stringId == 0){
                    ""
                }else{
                    context?.getString(stringId!!)!!
                }
            }else{
                ""
            }
        }

        @JvmStatic
        fun dpToPx(context: Context?, dp: Float): Int {

            return if(context != null){
                val r: Resources? = context?.resources
                // For example 16 dp at density 2.0 gives 32 px; fractions are truncated, so 1.5 dp
                // at density 1.5 gives 2.25 and then 2.
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dp, r?.displayMetrics
                ).toInt()
            }else{
                0
            }
        }

        fun getActionBarSize(context: Context): Int {

            val tv = context.obtainStyledAttributes(intArrayOf(androidx.appcompat.R.attr.actionBarSize))
            // Gives -1 when the theme does not resolve the attribute; recycle returns the
            // TypedArray to the pool and must follow the read.
            val actionBarSize = tv.getDimensionPixelSize(0, -1)
            tv.recycle()
            return actionBarSize
        }

        fun measureListWidth(context: Context?, listAdapter: ListAdapter, maxWidth: Int): Int {
            var maxMeasuredWidth = 0
            // Both specs are UNSPECIFIED, so each item is measured at its natural size with no
            // limit.
            val widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val itemCount = listAdapter.count
            var lastTypeId = 0
            var p: FrameLayout? = null
            var listItem: View? = null
            run {
                var index = 0
                while (index < itemCount) {
                    val itemViewType = listAdapter.getItemViewType(index)
                    // A recycled view is passed back only while consecutive items share a view
                    // type; a type change drops it so the adapter builds a fresh view of the right
                    // type.
                    if (itemViewType != lastTypeId) {
                        lastTypeId = itemViewType
                        listItem = null
                    }
                    // One FrameLayout is created lazily and reused as the parent for every item;
                    // context must be non-null whenever the adapter has items, while an empty
                    // adapter never touches it.
                    p = p ?: FrameLayout(context!!)
                    listItem = listAdapter.getView(index, listItem, p)
                    listItem!!.measure(widthMeasureSpec, heightMeasureSpec)
                    val itemWidth = listItem!!.measuredWidth

                    // Keep the widest item
                    if (itemWidth > maxMeasuredWidth) {
                        maxMeasuredWidth = itemWidth
                    }
                    index++
                }
            }
            // Adds maxWidth to the widest item; for items 120, 180 and 150 with maxWidth 16 the
            // result is 196, and an empty adapter returns maxWidth.
            return maxMeasuredWidth + maxWidth
        }

        fun setViewBackgroundColor(view: View, color: Int) {
            // A null background, or any drawable type other than these three, is left unchanged.
            val background = view.background
            if (background is ShapeDrawable) {
                background.paint.color = color
            } else if (background is GradientDrawable) {
                background.setColor(color)
            } else if (background is ColorDrawable) {
                background.color = color
            }
        }

        fun openPlayStore(activity: Activity?, isStore: Boolean = false) {

            if(activity != null){
                try {
                    val sb = StringBuffer()
                    // Builds a market: URI, either a store search by publisher or the details page
                    // of this app's package name.
                    if (isStore) { // publisher page on the store
                        sb.append("market://search?q=")
                        sb.append("pub:")
                        sb.append("Example Publisher")
                    } else { // this app's page
                        sb.append("market://details?id=")
                        sb.append(activity.packageName)
                    }
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(intent)
                    // Passing 0 for both animations switches off the transition when leaving the
                    // activity.
                    activity.overridePendingTransition(0, 0)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }

        }

        // Opens the mail app with the app name as the subject.
        fun sendFeedback(activity: Activity) {
            // ACTION_SENDTO with a bare mailto: URI is offered only to mail apps and leaves the
            // recipient for the user to fill in.
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
            try { activity.startActivity(intent) } catch (e: ActivityNotFoundException) { e.printStackTrace() }
        }

        fun indexToLetter(index: Int): String {
            // Maps a 1-based index to a capital letter, so 1 gives "A", 2 gives "B" and 26 gives
            // "Z".
            return ('A' + index - 1).toString()
        }

        fun shareText(context: Context?, title: String?, message: String?) {
            if (context != null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_TEXT, message)
                shareIntent.type = "text/plain"
                // Wrapping in a chooser shows the app picker on every call, with title as its
                // heading.
                context.startActivity(Intent.createChooser(shareIntent, title))
            }
        }

        fun shareBitmap(context: Context?, bitmap: Bitmap?, title: String?, message: String?) {
            try {
                if (context != null) {
                    val contentResolver = context.contentResolver
                    val sb = StringBuffer()
                    sb.append("team_manager_")
                    // The current time in milliseconds makes each stored image title distinct from
                    // the one before.
                    sb.append(System.currentTimeMillis().toString())
                    // insertImage saves the bitmap into the shared image collection and returns
                    // its content URI as a string.
                    val path = MediaStore.Images.Media.insertImage(
                        contentResolver, bitmap, sb.toString(), null
                    )
                    val share = Intent()
                    share.action = Intent.ACTION_SEND
                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path))
                    // The read grant lets the receiving app open the content URI.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    share.putExtra(Intent.EXTRA_TEXT, message)
                    share.type = "image/jpeg"

                    context.startActivity(Intent.createChooser(share, title))
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        @JvmStatic
        @Suppress("DEPRECATION")
        fun getAppVersionName(context: Context?): String {

            // This literal is returned when context is null, the package lookup throws, or the
            // package has no version name.
            var versionName = "1.0.23"
            if(context != null){
                try {
                    val packageInfo: PackageInfo =
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    versionName = packageInfo.versionName ?: versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return versionName
        }

        fun getDisplayMetrics(context: Context): DisplayMetrics {

            val displayMetrics = DisplayMetrics()
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display: Display?
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                display = context.display
                if(display != null){
                    display.getRealMetrics(displayMetrics)
                }
            }else{
                windowManager.defaultDisplay.getMetrics(displayMetrics)
            }

            return displayMetrics
        }

        /**
         * [view] the list to capture (RecyclerView)
         * [start] first adapter position captured
         * [end] position after the last one captured
         * [margin] space between rows
         */
        fun captureListBitmap(view:RecyclerView, start: Int, end: Int, margin: Int): Bitmap? {

            // The unchecked cast lets createViewHolder and onBindViewHolder be called with a plain
            // ViewHolder; with no adapter the function returns null.
            @Suppress("UNCHECKED_CAST")
            val adapter = view.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
            var bigBitmap: Bitmap? = null
            if (adapter != null) {
                val paint = Paint()
                val width = view.width

                val cacheSize = (Runtime.getRuntime().maxMemory() / 1024).toInt()
                // maxMemory is turned into KB and an eighth of it kept; LruCache without a sizeOf
                // override counts each entry as 1, so a 256 MB heap gives 262144 KB and a limit of
                // 32768 entries.
                val maxCacheSize = cacheSize / 8

                val bitmapCache: LruCache<String, Bitmap> = LruCache<String, Bitmap>(maxCacheSize)
                // Position 0 must currently be laid out as a FormationViewHolder. Its tagView
                // width is applied to every captured row so all rows line up.
                val holder = view.findViewHolderForAdapterPosition(0)
                val maxWidth = (holder as FormationViewHolder).binding.tagView.width
                Logger.d("##teamHv width : " + maxWidth)
                var listHeight = 0
                // Each position from start up to but not including end gets a new holder bound off
                // screen, so rows not currently visible can be captured too.
                for (i in start until end) {
                    val viewHolder = adapter.createViewHolder(
                        view, adapter.getItemViewType(i)
                    )
                    adapter.onBindViewHolder(viewHolder, i)
                    val holder = viewHolder as FormationViewHolder

                    // Refresh at the widest width
                    holder.binding.tagView.setWidth(maxWidth)
                    holder.binding.tagView.refresh()

                    // Width is fixed to the list's width and height is unbounded, so each row
                    // takes its natural height.
                    holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // The row must be laid out before a drawing cache can be built from it.
                    holder.itemView.layout(
                        0, 0, holder.itemView.measuredWidth, holder.itemView.measuredHeight
                    )
                    // Turning on the drawing cache makes the view render itself into a bitmap that
                    // drawingCache then returns.
                    holder.itemView.isDrawingCacheEnabled = true
                    holder.itemView.buildDrawingCache()
                    val drawingCache = holder.itemView.drawingCache
                    if (drawingCache != null) {
                        // Rows are stored under their adapter position as a string, the key the
                        // drawing loop reads back.
                        bitmapCache.put(i.toString(), drawingCache)
                    }
                    listHeight += holder.itemView.measuredHeight
                }

                // Room for one margin above each row plus one more; three 100 px rows with margin
                // 10 give 300 + 10 + 30 = 340.
                listHeight += margin + (end - start) * margin // spare room
                val padding = 0

                // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 340 bitmap needs about 1.47 MB.
                bigBitmap = Bitmap.createBitmap(
                    view.measuredWidth, listHeight, Bitmap.Config.ARGB_8888
                )
                val bigCanvas = Canvas(bigBitmap)
                // A transparent fill leaves the margins between rows see-through.
                bigCanvas.drawColor(Color.TRANSPARENT)

                var iHeight = 0
                // padding is 0, so j runs from 0 to the number of captured rows.
                var j = (0 + padding)
                while (j < (end - start) + padding) {
                    // The cache key is the adapter position (start + j)
                    val bitmap = bitmapCache.get((start + j).toString())
                    // Each row is drawn one margin below the previous one; with 100 px rows and
                    // margin 10 they start at 10, 120 and 230.
                    bigCanvas.drawBitmap(bitmap, 0f, (iHeight + margin).toFloat(), paint)
                    iHeight += (bitmap.height + margin)
                    // Each row bitmap is recycled once it has been copied onto the large canvas.
                    bitmap.recycle()
                    j++
                }
            }

            // Null when the RecyclerView has no adapter; otherwise the stacked image of all
            // captured rows.
            return bigBitmap
        }


    }
}
