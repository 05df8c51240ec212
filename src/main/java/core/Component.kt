package core

/** Marks a part of the app that is set up and released by its owner. */
interface Component
