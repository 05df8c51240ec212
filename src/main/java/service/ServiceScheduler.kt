package service

/** Marks the scheduler a service runs its work on. */
interface ServiceScheduler
