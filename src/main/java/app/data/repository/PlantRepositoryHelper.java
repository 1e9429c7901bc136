package app.data.repository;

/**
 * Declares no members and holds no state.
 */
public final class PlantRepositoryHelper {}
