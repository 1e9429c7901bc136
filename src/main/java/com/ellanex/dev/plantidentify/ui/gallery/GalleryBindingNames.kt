/*
 * Adds read-only extension properties on GalleryFragmentBinding, each returning one of the
 * binding's own view fields. Nothing is looked up or cached; each read goes straight to the
 * binding.
 */
package com.ellanex.dev.plantidentify.ui.gallery

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GalleryFragmentBinding
import com.baseandroid.baselibrary.widgets.RippleTextView

// The gallery binding's views under the names of their layout ids, which the gallery screen uses.

val GalleryFragmentBinding.cslGallery: ConstraintLayout
    get() = contentLayout

/**
 * The pairs are fixed only by these getters, so a renamed binding field needs just its getter
 * changed.
 */
val GalleryFragmentBinding.tvBucket: RippleTextView
    get() = cancelButton

val GalleryFragmentBinding.progressBar: ContentLoadingProgressBar
    get() = loadingBar

val GalleryFragmentBinding.rvGallery: RecyclerView
    get() = albumList

/**
 * The declared type must match the binding field's type exactly, or the getter does not compile.
 */
val GalleryFragmentBinding.bannerContainer: RelativeLayout
    get() = emptyStateLayout

val GalleryFragmentBinding.layoutEmpty: LinearLayout
    get() = actionBar

val GalleryFragmentBinding.layoutBucket: FrameLayout
    get() = adContainer

val GalleryFragmentBinding.rvBucket: RecyclerView
    get() = photoList
