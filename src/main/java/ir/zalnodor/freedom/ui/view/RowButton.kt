/*
 * A FrameLayout that inflates an icon-and-text row into itself and fills both from the android:src
 * and android:text attributes given in XML. The text can be changed later, and enabling or
 * disabling it passes down to the inner layout.
 */
package ir.zalnodor.freedom.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ir.zalnodor.freedom.R
import ir.zalnodor.freedom.databinding.ViewRowButtonBinding

/** A button row: an icon (android:src) beside a text (android:text). */
class RowButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = ViewRowButtonBinding.inflate(LayoutInflater.from(context), this, true)

    var text: CharSequence
        get() = binding.rowButtonText.text
        set(value) {
            binding.rowButtonText.text = value
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RowButton)
        a.getDrawable(R.styleable.RowButton_android_src)?.let(binding.rowButtonIcon::setImageDrawable)
        // A missing text attribute becomes empty, and the typed array is recycled once it has been
        // read.
        text = a.getText(R.styleable.RowButton_android_text) ?: ""
        a.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.rowButtonLayout.isEnabled = enabled
    }
}
