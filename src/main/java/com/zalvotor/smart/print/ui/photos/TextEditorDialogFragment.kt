/*
 * Text entry dialog. show() builds it with white as the starting colour in its arguments, and
 * onViewCreated reads that colour into mColorCode. The colour list then updates both mColorCode
 * and the EditText's text colour. Done hides the keyboard and dismisses. It calls the listener
 * only for non-empty text, passing the last chosen colour. The listener is a plain field set on
 * the returned fragment, and it is read only when Done is clicked.
 */
package com.zalvotor.smart.print.ui.photos

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.AddTextDialogBinding

/**
 * Full-screen dialog to type a text and pick its colour. Done hands a non-empty text and the
 * colour to the listener.
 */
class TextEditorDialogFragment : DialogFragment() {

    interface TextEditorListener {
        fun onDone(inputText: String, colorCode: Int)
    }

    private var _binding: AddTextDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Holds 0 only until onViewCreated reads the argument. After that it always holds the colour
     * shown in the EditText.
     */
    private var mColorCode = 0
    private var mTextEditorListener: TextEditorListener? = null

    fun setOnTextEditorListener(textEditorListener: TextEditorListener) {
        mTextEditorListener = textEditorListener
    }

    /**
     * This is done in onStart because the dialog window exists by then. MATCH_PARENT and a
     * transparent background let the layout cover the whole screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AddTextDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        binding.addTextColorPickerRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.addTextColorPickerRecyclerView.setHasFixedSize(true)
        // Set before the argument is read, which is harmless: a pick can only come from the user,
        // after this method returns.
        binding.addTextColorPickerRecyclerView.adapter = ColorPickerAdapter(requireContext()) { colorCode ->
            mColorCode = colorCode
            binding.addTextEditText.setTextColor(colorCode)
        }

        // requireArguments throws if the fragment was created other than through show(), because
        // then no arguments are set.
        mColorCode = requireArguments().getInt(EXTRA_COLOR_CODE)
        binding.addTextEditText.setTextColor(mColorCode)
        // Focus lets the user type at once. The keyboard is hidden only in the Done handler.
        binding.addTextEditText.requestFocus()

        binding.addTextDoneTv.setOnClickListener {
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            // The text is read before dismiss, while the binding is still valid.
            val inputText = binding.addTextEditText.text.toString()
            dismiss()
            // Only an empty string is dropped. Whitespace-only text still reaches the listener.
            if (inputText.isNotEmpty()) {
                mTextEditorListener?.onDone(inputText, mColorCode)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val TAG = "TextEditorDialogFragment"
        private const val EXTRA_COLOR_CODE = "extra_color_code"

        /**
         * Shows the dialog at once and returns it so the caller can attach the listener. A
         * listener set after show still works, because Done reads it at click time.
         */
        fun show(appCompatActivity: AppCompatActivity): TextEditorDialogFragment {
            val fragment = TextEditorDialogFragment()
            fragment.arguments = Bundle().apply {
                putInt(EXTRA_COLOR_CODE, ContextCompat.getColor(appCompatActivity, R.color.white))
            }
            fragment.show(appCompatActivity.supportFragmentManager, TAG)
            return fragment
        }
    }
}
