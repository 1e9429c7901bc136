package app.data.repository;

import java.util.List;

import app.data.CropRatio;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The crop screen's source of ratios; holds no state.
 */
public final class PlantRepositoryHelper {

    /**
     * The crop ratios, once, with the one named by cropType selected.
     */
    public Flow<List<CropRatio>> getRatios(String cropType) {
        return FlowKt.flow((collector, continuation) -> new RatioListLoader(cropType).load(collector, continuation));
    }
}
