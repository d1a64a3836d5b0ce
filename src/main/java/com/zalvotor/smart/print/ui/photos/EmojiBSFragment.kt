/*
 * Shows the emoji strings from a resource array in a five-column grid and reports the tapped one
 * through the listener stored by setEmojiListener. The inner adapter reaches that listener and
 * dismiss directly, so a pick sends the emoji and then closes the sheet. Close and Done only close
 * it. The binding is valid from onCreateView until onDestroyView clears it.
 */
package com.zalvotor.smart.print.ui.photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.FragmentBottomStickerEmojiDialogBinding
import com.zalvotor.smart.print.databinding.RowEmojiBinding

/**
 * Bottom sheet with the emoji grid from R.array.photo_editor_emoji. A tap hands the emoji to the
 * listener and closes the sheet.
 */
class EmojiBSFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentBottomStickerEmojiDialogBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Set by the host before showing; when it is null, a tap only closes the sheet.
     */
    private var mEmojiListener: ((String) -> Unit)? = null

    fun setEmojiListener(emojiListener: (String) -> Unit) {
        mEmojiListener = emojiListener
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog_Rounded

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomStickerEmojiDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shapeType.setText(R.string.label_emoji)
        binding.txtClose.setOnClickListener { dismiss() }
        binding.txtDone.setOnClickListener { dismiss() }
        // Five columns: for example, 23 emoji fill four full rows and a fifth row of three.
        binding.rvEmoji.layoutManager = GridLayoutManager(requireContext(), 5)
        // The array is read each time the view is created, so the list follows the current
        // resource configuration.
        binding.rvEmoji.adapter =
            EmojiAdapter(resources.getStringArray(R.array.photo_editor_emoji).toList())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * An inner class so that its holders can reach mEmojiListener and the sheet's dismiss.
     */
    inner class EmojiAdapter(private val emojiList: List<String>) :
        RecyclerView.Adapter<EmojiAdapter.MyViewHolder>() {

        inner class MyViewHolder(val binding: RowEmojiBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // The listener runs before dismiss, so the emoji is delivered while the
                        // sheet is still attached.
                        mEmojiListener?.invoke(emojiList[adapterPosition])
                        dismiss()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val binding = RowEmojiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return emojiList.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.binding.txtEmoji.text = emojiList[position]
        }
    }
}
