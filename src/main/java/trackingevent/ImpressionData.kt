package trackingevent

/** What was measured when an impression counted. */
class ImpressionData
