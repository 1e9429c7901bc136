/*
 * DiffUtil callback that treats buckets with the same name as one entry and redraws one only when
 * equals reports a difference.
 */
package com.ellanex.dev.plantidentify.ui.gallery

import androidx.recyclerview.widget.DiffUtil
import app.data.Bucket

class BucketDiffCallback : DiffUtil.ItemCallback<Bucket>() {
    override fun areItemsTheSame(oldItem: Bucket, newItem: Bucket): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: Bucket, newItem: Bucket): Boolean {
        return oldItem == newItem
    }
}
