/*
 * DiffUtil callback that matches gallery images by id and rebinds a matched image only when equals
 * finds that its other data changed.
 */
package com.ellanex.dev.plantidentify.ui.gallery

import androidx.recyclerview.widget.DiffUtil
import app.data.UriModel

class ItemDiffCallback : DiffUtil.ItemCallback<UriModel>() {
    override fun areItemsTheSame(oldItem: UriModel, newItem: UriModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: UriModel, newItem: UriModel): Boolean {
        return oldItem == newItem
    }

}
