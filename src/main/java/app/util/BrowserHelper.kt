/*
 * Gathers small helpers for a browser app: an object that clears web storage, supplies a page
 * script and slides views by a fraction, plus static helpers for views, drawables, dialogs, tabs,
 * bookmarks, preferences, collections and color math. Almost everything lives in the companion
 * object, annotated for static access from Java, and the helpers share no mutable state. The color
 * functions form one chain: L* values are turned into luminance or into XYZ scaled by WHITE_POINT,
 * then handed to ColorConverter for packing. The two collection-to-array copies share the same
 * grow-and-trim loop, and the empty one falls back to EMPTY_ARRAY.
 */
package app.util

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.ImageView

import androidx.appcompat.widget.TooltipCompat

import animation.OffsetTransformer

import app.transform.BooleanBox
import app.transform.Symbol

import bookmark.Bookmark

import cleanup.CleanupAction

import color.ColorConverter

import com.applovin.sdk.R
import com.ixrolix.browser.BrowserApp
import com.ixrolix.browser.browser.activity.BrowserActivity

import compat.ContextResources

import dialog.DialogBuilder
import dialog.DialogSize

import feature.BrowserFeature

import image.PaletteColorListener

import java.util.Locale

import kotlin.math.pow

import markup.TreeNode
import markup.TreeVisitor

import option.Option

import palette.BitmapPalette

import preference.BooleanPreference
import preference.StringPreference

import property.PreferenceProperty

import script.ScriptSource

import security.SecurityState

import tab.TabSnapshot

import web.BrowserTab
import web.Origin

/**
 * Only the three overrides below belong to an instance; every other member is reached through the
 * companion.
 */
class BrowserHelper : CleanupAction, ScriptSource, BrowserFeature, OffsetTransformer {

    override fun clearWebStorage(view: WebView?, activity: BrowserActivity) {
        // Ignores both arguments and wipes the stored web data of every origin at once, not just
        // the one shown in the view.
        WebStorage.getInstance().deleteAllData()
    }

    override fun getScrollFixScript(): String {
        // Pins the body width to the current viewport width.
        val js = "(function () {\n    'use strict';\n    \n    document.getElementsByTagName('body')[0].style.width = window.innerWidth + 'px';\n}());"
        // The script wraps its work in a function that runs immediately under strict mode. It
        // reads the first body element, so it must run after the document has one. The width is
        // copied once, so later viewport changes are not followed.
        return js
    }

    override fun setOffsetFraction(view: View, fraction: Float) {
        // At fraction 1 the view sits at its resting place, and at 0 it is pushed down by the
        // whole y_offset dimension. For example, with a 100 px offset, 0.5 gives a translation of
        // 50 px.
        view.translationY = (1.0f - fraction) * view.resources.getDimensionPixelOffset(com.ixrolix.webbrowser.R.dimen.y_offset)
    }

    companion object {

        @JvmStatic
        fun BrowserTab.toSnapshot(): TabSnapshot {
            // Copies the tab's id, favicon, title, foreground and loading flags into a
            // TabSnapshot, so later changes to the tab do not show in it.
            return TabSnapshot(id, favicon, title, isForeground, isLoading)
        }

        @JvmStatic
        fun getSecurityIcon(context: Context, state: SecurityState): Drawable? {
            // The when covers all three states. The None state yields no icon, so callers must
            // handle null.
            return when (state) {
                is SecurityState.None -> null
                is SecurityState.Secure -> ContextResources.Api21.getDrawable(context, com.ixrolix.webbrowser.R.drawable.ic_secure)
                is SecurityState.Unsecured -> ContextResources.Api21.getDrawable(context, com.ixrolix.webbrowser.R.drawable.ic_unsecured)
            }
        }

        @JvmStatic
        fun getStateDrawable(drawable: StateListDrawable, stateSet: Int): Drawable {
            // Reaches the lookup methods through reflection. Any failure, such as a missing method
            // or a bad index, lands in the catch, and the method then returns the whole
            // StateListDrawable instead.
            val value = try {
                val indexMethod = StateListDrawable::class.java.getMethod("getStateDrawableIndex", IntArray::class.java)
                val drawableMethod = StateListDrawable::class.java.getMethod("getStateDrawable", Integer.TYPE)
                // The single state is wrapped in a one-element array because the index lookup
                // takes a full state set.
                val index = indexMethod.invoke(drawable, intArrayOf(stateSet)) as Int
                drawableMethod.invoke(drawable, index) as Drawable
            } catch (e: Exception) {
                null
            }
            return value ?: drawable
        }

        @JvmStatic
        fun ImageView.setImageBitmapWithPalette(bitmap: Bitmap?, imageStyle: Boolean) {
            // Clears any filter left from an earlier image before the new bitmap is shown, whether
            // or not a palette is made this time.
            this.clearColorFilter()
            if (imageStyle) {
                // A palette is only built when imageStyle is set. The listener gets both the
                // bitmap and this view.
                BitmapPalette.Builder(bitmap).generate(PaletteColorListener(bitmap, this))
            }
            this.setImageBitmap(bitmap)
        }

        @JvmStatic
        fun isLgeOrSamsung(): Boolean = Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "lge" || Build.MANUFACTURER.lowercase(Locale.ENGLISH) == "samsung"

        @JvmStatic
        fun View.setTooltipText(tooltipText: String) {
            // Goes through TooltipCompat so one call works on every API level the support library
            // covers.
            TooltipCompat.setTooltipText(this, tooltipText)
        }

        @JvmField
        val RGB_TO_LMS = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f),
        )

        @JvmField
        val LMS_TO_RGB = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f),
        )

        @JvmField
        val WHITE_POINT = floatArrayOf(95.047f, 100.0f, 108.883f)

        @JvmField
        val RGB_TO_XYZ = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f),
        )

        @JvmStatic
        fun View?.removeSelf(): ViewGroup? {
            if (this != null) {
                // A view whose parent is not a ViewGroup is left where it is, and null is
                // returned.
                val group = this.parent as? ViewGroup
                if (group != null) {
                    group.removeView(this)
                    // Returns the former parent so the caller can put the view back or place
                    // another one there.
                    return group
                }
            }
            return null
        }

        @JvmStatic
        fun View.canScroll(): Boolean = canScrollVertically(-1) || canScrollVertically(1)

        @JvmStatic
        fun DialogBuilder.showSizedDialog(): Dialog {
            // The dialog is shown first, then DialogSize resizes it using the builder's own
            // context.
            val dialog = show()
            val context = params.mContext
            DialogSize.setDialogSize(context, dialog)
            return dialog
        }

        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

        @JvmField
        val ORIENTATION_ATTRS: IntArray = intArrayOf(android.R.attr.orientation)

        @JvmField
        val COMPLETING_ALREADY_SYMBOL = Symbol("COMPLETING_ALREADY", 3)

        @JvmField
        val COMPLETING_WAITING_CHILDREN_SYMBOL = Symbol("COMPLETING_WAITING_CHILDREN", 3)

        @JvmField
        val COMPLETING_RETRY_SYMBOL = Symbol("COMPLETING_RETRY", 3)

        @JvmField
        val TOO_LATE_TO_CANCEL_SYMBOL = Symbol("TOO_LATE_TO_CANCEL", 3)

        @JvmField
        val SEALED_SYMBOL = Symbol("SEALED", 3)

        @JvmField
        val FALSE_FLAG = BooleanBox(false)

        @JvmField
        val TRUE_FLAG = BooleanBox(true)

        @JvmStatic
        fun Drawable.setTint(color: Int) {
            // API 29 and up use BlendModeColorFilter, older versions fall back to
            // PorterDuffColorFilter. Both use SRC_IN, so the color fills only where the drawable
            // is opaque. Any filter already set is replaced.
            if (Build.VERSION.SDK_INT >= 29) {
                colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
            } else {
                @Suppress("DEPRECATION")
                colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }

        /**
         * Traverses the tree depth-first starting at [root], calling the provided [visitor] when
         * entering and when leaving every node.
         */
        @JvmStatic
        fun traverse(visitor: TreeVisitor, root: TreeNode) {
            // Moves through the tree without recursion or a stack. The depth counter alone decides
            // when the climb back up has reached the root's level.
            var item: TreeNode? = root
            var depth = 0
            while (item != null) {
                visitor.head(item, depth)
                // Goes down into the first child before any sibling, so a node's head comes before
                // its children's heads.
                if (item.childCount() > 0) {
                    item = item.child(0)
                    depth++
                    continue
                }
                // Climbs out of a finished branch, calling tail on each last child before moving
                // to its parent. It stops once a node with a next sibling is found or depth 0 is
                // reached.
                while (item!!.nextSibling() == null) {
                    if (depth <= 0) break
                    visitor.tail(item, depth)
                    item = item.parent
                    depth--
                }
                visitor.tail(item, depth)
                // Ending at the root means the root's own siblings are never visited. For a root
                // with no children, the calls are just head(root, 0) then tail(root, 0).
                if (item === root) {
                    break
                }
                item = item.nextSibling()
            }
        }

        @JvmField
        val COLOR_ATTRS = intArrayOf(
            android.R.attr.color,
            android.R.attr.alpha,
            android.R.attr.lStar,
            R.attr.alpha,
            com.ixrolix.webbrowser.R.attr.lStar
        )

        @JvmField
        val FONT_PROVIDER_ATTRS = intArrayOf(
            R.attr.fontProviderAuthority,
            R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy,
            R.attr.fontProviderFetchTimeout,
            R.attr.fontProviderPackage,
            R.attr.fontProviderQuery,
            com.ixrolix.webbrowser.R.attr.fontProviderSystemFontFamily
        )

        @JvmField
        val FONT_ATTRS = intArrayOf(
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            R.attr.font,
            R.attr.fontStyle,
            R.attr.fontVariationSettings,
            R.attr.fontWeight,
            R.attr.ttcIndex
        )

        @JvmField
        val GRADIENT_ATTRS = intArrayOf(
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
            android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius,
            android.R.attr.tileMode, android.R.attr.centerColor, android.R.attr.startX,
            android.R.attr.startY, android.R.attr.endX, android.R.attr.endY
        )

        @JvmField
        val COLOR_OFFSET_ATTRS = intArrayOf(android.R.attr.color, android.R.attr.offset)

        @JvmStatic
        fun getValueOrNull(option: Option<*>): Any? = when (option) {
            is Option.Some -> option.value
            Option.None -> null
        }

        @JvmStatic
        fun <T> DialogBuilder.setSingleChoiceItems(
            items: List<Pair<T, String>>,
            selection: T,
            onSelected: (selected: T) -> Unit
        ) {
            val selectionValue = items.map { it.first }
            // indexOf gives -1 when the selection is not among the items, so no row starts
            // checked. With duplicate values the first match wins.
            val currentlySelectedIndex = selectionValue.indexOf(selection)
            val textValues = items.map { it.second }.toTypedArray()
            // The clicked row index maps back to the item's value, so the callback gets a T, not
            // the label.
            val listener = DialogInterface.OnClickListener { _, which ->
                onSelected(items[which].first)
            }
            // Only the builder's params are set here. Nothing is shown until the builder is shown.
            params.mItems = textValues
            params.mOnClickListener = listener
            params.mCheckedItem = currentlySelectedIndex
            params.mIsSingleChoice = true
        }

        @JvmStatic
        fun String?.asFolder(): Bookmark.Folder {
            val folder = this?.takeIf { !it.isBlank() }?.let { Bookmark.Folder.Entry("folder://$it", it) }
            return folder ?: Bookmark.Folder.Root
        }

        @JvmStatic
        fun createBooleanPreferenceFromResource(preferences: SharedPreferences, keyResourceId: Int, defaultValueResourceId: Int): PreferenceProperty {
            // Keys are resolved through BrowserApp.instance, so that instance must exist before
            // any of these three factories is called.
            val key = BrowserApp.instance.resources.getString(keyResourceId)
            // Unlike createBooleanPreference, the default also comes from a boolean resource, so
            // it can vary by configuration.
            val defaultValue = BrowserApp.instance.resources.getBoolean(defaultValueResourceId)
            return BooleanPreference(key, defaultValue, preferences)
        }

        @JvmStatic
        fun createBooleanPreference(preferences: SharedPreferences, keyResourceId: Int, defaultValue: Boolean): PreferenceProperty {
            val key = BrowserApp.instance.resources.getString(keyResourceId)
            return BooleanPreference(key, defaultValue, preferences)
        }

        @JvmStatic
        fun createStringPreference(preferences: SharedPreferences, keyResourceId: Int, defaultValue: String): PreferenceProperty {
            val key = BrowserApp.instance.resources.getString(keyResourceId)
            return StringPreference(key, defaultValue, preferences)
        }

        /**
         * Copies the elements of this collection, in iteration order, into a new array. The array
         * grows if the iterator yields more elements than the reported size and is trimmed if it
         * yields fewer.
         */
        @JvmStatic
        fun Collection<*>.toObjectArray(): Array<Any?> {
            val size = this.size
            // A size of zero, or a non-zero size whose iterator yields nothing, both end at
            // EMPTY_ARRAY.
            if (size != 0) {
                val iterator = this.iterator()
                if (iterator.hasNext()) {
                    var result = arrayOfNulls<Any>(size)
                    var index = 0
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // grow by about half, capped near the maximum array size
                            var newSize = (next * 3 + 1) ushr 1
                            // When the grown size is not larger than next, it is capped at
                            // 2147483645. If next is already that big, an OutOfMemoryError is
                            // thrown.
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            // Worked case: size 2 reported but three elements yielded. When next
                            // reaches 2, newSize is (2*3+1) ushr 1 = 3, the array grows to 3, and
                            // it is returned full after the third element.
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // When the iterator runs dry early, the array is trimmed to the count
                            // actually written.
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
            }
            return EMPTY_ARRAY
        }

        /**
         * Copies the elements of this collection into [array] if they fit, or else into a new
         * array of the same component type. When [array] is used and is longer than the
         * collection, the slot after the last element is set to null.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun Collection<*>.toTypedArray(array: Array<Any?>): Array<Any?> {
            val size = this.size
            var index = 0
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = this.iterator()
                if (iterator.hasNext()) {
                    // The caller's array is used when the reported size fits. Otherwise a new
                    // array of the same component type is built through reflection, so the result
                    // has the caller's array type.
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = index + 1
                        result[index] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // grow by about half, capped near the maximum array size
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                                newSize = 2147483645
                            }
                            // If the caller's array was used and the collection yields more than
                            // expected, a new copy is returned. The caller's array keeps the
                            // elements already written into it.
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // The null marker is only written when the caller's array is returned
                            // and has room to spare. An array filled exactly is returned as is.
                            if (result === array) {
                                array[next] = null
                                return array
                            }
                            return result.copyOf(next)
                        }
                        index = next
                    }
                }
                // Reached when the size was non-zero but the iterator yielded nothing. The array
                // is then treated as if the collection were empty.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }

        @JvmStatic
        fun Uri.toOrigin(): Origin? {
            val scheme = this.scheme?.takeIf { !it.isBlank() }
            val host = this.host?.takeIf { !it.isBlank() }
            // Both parts must be present and not blank. A URI without a host, such as an opaque
            // one, gives null.
            return if (scheme != null && host != null) Origin(scheme, host) else null
        }

        @JvmStatic
        fun argbChannelToLinear(argbChannel: Int): Float {
            // A channel is first mapped into 0 to 1. For example, 255 gives 1.0, which becomes
            // 100, and 0 gives 0.
            val normalized = argbChannel.toFloat() / 255
            return if (normalized <= 0.04045f) {
                normalized / 12.92f * 100.0f
            } else {
                ((normalized + 0.055f) / 1.055f).pow(2.4f) * 100.0f
            }
        }

        @JvmStatic
        fun lstarToLuminance(lstar: Float): Float {
            // At L* 100 this gives ((100+16)/116)^3 × 100 = 100. At or below 8 the linear branch
            // is used instead, so L* 8 gives about 0.886.
            return if (lstar > 8) {
                ((lstar + 16.0) / 116.0).pow(3.0).toFloat() * 100
            } else {
                lstar / 903.2963f * 100
            }
        }

        @JvmStatic
        fun lstarToArgb(lstar: Float): Int {
            // L* below 1 is taken as pure black and above 99 as pure white, so the math below only
            // sees values from 1 to 99.
            return if (lstar < 1.0) {
                Color.BLACK
            } else if (lstar > 99.0) {
                Color.WHITE
            } else {
                // Compute the XYZ in scaled space.
                val fL = (lstar + 16.0f) / 116.0f
                val fY = if (lstar > 8.0f) {
                    fL * fL * fL
                } else {
                    lstar / 903.2963f
                }
                // The X and Z factors share this cube and this fallback, while the Y factor
                // chooses its branch on L* directly.
                val fFZ = fL * fL * fL
                val fZ =
                    if (fFZ > 0.008856452f) {
                        fFZ
                    } else {
                        (116.0f * fL - 16.0f) / 903.2963f
                    }
                val fX =
                    if (fFZ > 0.008856452f) {
                        fFZ
                    } else {
                        (116.0f * fL - 16.0f) / 903.2963f
                    }
                // Worked case: L* 50 gives fL = 66/116 ≈ 0.569 and a cube of about 0.184, so x ≈
                // 17.5, y ≈ 18.4 and z ≈ 20.1 before the conversion.
                val x = WHITE_POINT[0] * fX
                val y = WHITE_POINT[1] * fY
                val z = WHITE_POINT[2] * fZ

                ColorConverter.xyzToArgb(x, y, z)
            }
        }

        @JvmStatic
        fun ColorRoles.isLegacyMode(): Boolean = when (this) {
            // AUTO depends on the running API level, true only from 28 up. LIGHT and DARK always
            // give true.
            ColorRoles.AUTO -> Build.VERSION.SDK_INT >= 28
            ColorRoles.LIGHT -> true
            ColorRoles.DARK -> true
        }
    }
}
