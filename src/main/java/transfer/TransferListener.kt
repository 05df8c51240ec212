package transfer

/** Told how a resource download goes. */
interface TransferListener
