/*
 * Lets the ratio list diff CropRatio items, treating equal text as the same row and rebinding when
 * equals differs.
 */
package com.ellanex.dev.plantidentify.ui.crop

import androidx.recyclerview.widget.DiffUtil
import app.data.CropRatio

class RatioDiffCallback : DiffUtil.ItemCallback<CropRatio>() {

    override fun areItemsTheSame(oldItem: CropRatio, newItem: CropRatio): Boolean =
        oldItem.text == newItem.text

    override fun areContentsTheSame(oldItem: CropRatio, newItem: CropRatio): Boolean =
        oldItem == newItem
}
