package com.ellanex.dev.plantidentify.ui.crop

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CropFragmentBinding

/** The crop screen's root layout and ratio list under the names the screen uses for them. */
val CropFragmentBinding.cslCrop: ConstraintLayout
    get() = toolbarLayout

val CropFragmentBinding.rvRatio: RecyclerView
    get() = ratioList
