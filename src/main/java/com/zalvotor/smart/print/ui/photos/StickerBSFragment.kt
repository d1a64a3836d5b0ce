/*
 * Shows six drawable stickers in a three-column grid. Tapping one loads the drawable, converts it
 * to a Bitmap, passes it to the listener set by setStickerListener and dismisses the sheet. The
 * adapter is inner so it reads stickerList and the listener of the fragment directly. Close and
 * Done only dismiss; they send no sticker. The title label is set in code, so the layout's own
 * text is replaced.
 */
package com.zalvotor.smart.print.ui.photos

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.FragmentBottomStickerEmojiDialogBinding
import com.zalvotor.smart.print.databinding.RowStickerBinding

/**
 * Bottom sheet with the sticker grid (app drawables). A tap hands the sticker as a Bitmap to the
 * listener and closes the sheet.
 */
class StickerBSFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentBottomStickerEmojiDialogBinding? = null
    private val binding get() = _binding!!
    /**
     * Null until setStickerListener is called. Taps then still close the sheet but deliver
     * nothing.
     */
    private var mStickerListener: ((Bitmap) -> Unit)? = null

    /**
     * The index in this list is the adapter position, used both when binding a cell and when
     * handling its tap.
     */
    private val stickerList = listOf(
        R.drawable.circle_image_1,
        R.drawable.circle_image_2,
        R.drawable.circle_image_3,
        R.drawable.circle_image_4,
        R.drawable.circle_image_5,
        R.drawable.circle_image_6
    )

    fun setStickerListener(stickerListener: (Bitmap) -> Unit) {
        mStickerListener = stickerListener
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
        binding.shapeType.setText(R.string.label_sticker)
        binding.txtClose.setOnClickListener { dismiss() }
        binding.txtDone.setOnClickListener { dismiss() }
        // With three columns, the six stickers fill two rows.
        binding.rvEmoji.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvEmoji.adapter = StickerAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class StickerAdapter : RecyclerView.Adapter<StickerAdapter.MyViewHolder>() {

        inner class MyViewHolder(val binding: RowStickerBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // toBitmap draws the drawable at its intrinsic size. If the drawable
                        // cannot be loaded, the callback is skipped but the sheet still closes
                        // below.
                        AppCompatResources.getDrawable(it.context, stickerList[adapterPosition])?.let { drawable ->
                            mStickerListener?.invoke(drawable.toBitmap())
                        }
                        dismiss()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val binding = RowStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MyViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return stickerList.size
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // The grid shows the same resource that a tap later converts, so what the user sees is
            // what the listener receives.
            holder.binding.imgSticker.setImageResource(stickerList[position])
        }
    }
}
