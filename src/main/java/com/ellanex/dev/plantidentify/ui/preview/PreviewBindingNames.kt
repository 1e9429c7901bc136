package com.ellanex.dev.plantidentify.ui.preview

import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.AbstractPreviewBinding

/** The preview screen's root layout under the name the screen uses for it. */
val AbstractPreviewBinding.cslPreview: ConstraintLayout
    get() = rootLayout
