package com.ellanex.dev.plantidentify.ui.activity;

import android.graphics.Bitmap;

import app.base.arch.viewmodel.BaseViewModel;
import app.data.ResultModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Application activity ViewModel.
 * Keeps plants, query status and photo in cache.
 */
public final class ActivityViewModel extends BaseViewModel {
    /**
     * Starts null until something assigns a photo.
     */
    public Bitmap photo;
    public boolean isLoading;
    /**
     * Final, so callers add to or clear this list rather than replace it.
     */
    public final List<ResultModel> plants = new ArrayList<>();
}
