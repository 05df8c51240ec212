package loader

/** Marks a class that looks up an optional extractor's constructor by reflection (getConstructor). */
interface ConstructorLoader
