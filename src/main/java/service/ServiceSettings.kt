package service

/** Marks the settings a service is built with. */
interface ServiceSettings
