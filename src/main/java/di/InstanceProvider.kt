package di

/** Marks a provider of one of a service's dependencies. */
interface InstanceProvider
