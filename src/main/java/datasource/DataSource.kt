package datasource

/** A source of media bytes, as a media player's data-source factory creates it. */
interface DataSource
