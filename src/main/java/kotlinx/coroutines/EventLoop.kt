package kotlinx.coroutines

import kotlinx.coroutines.internal.ArrayQueue

internal abstract class EventLoop : CoroutineDispatcher() {
   var useCount = 0L // unlocks event loop only when it hits zero
   var shutdownRequested = false
   var _queue: ArrayQueue<DispatchedTask<*>>? = null

   /**
    * Enqueues task to be executed by this event loop.
    */
   fun enqueue(task: DispatchedTask<*>) {
      // The queue is created on first enqueue, so an unused loop holds none.
      val queue = _queue ?: ArrayQueue<DispatchedTask<*>>().also { _queue = it }
      queue.addLast(task)
   }

   /**
    * Returns `true` while at least one unconfined use is counted.
    */
   val isUnconfinedLoopActive: Boolean
      get() = useCount >= delta(unconfined = true)

   /**
    * Processes one queued event and returns 0, or [Long.MAX_VALUE] if there was none.
    */
   open fun processNextEvent(): Long {
      // Long.MAX_VALUE signals that nothing was run.
      if (!processUnconfinedEvent()) return Long.MAX_VALUE
      return 0
   }

   open fun shutdown() {

   }
   fun processUnconfinedEvent(): Boolean {
      val queue = _queue ?: return false
      val task = queue.removeFirstOrNull()
      task?.run()
      return task != null
   }

   fun incrementUseCount(unconfined: Boolean = false) {
      useCount += delta(unconfined)
      // Any plain use marks shutdown as requested, so the loop shuts down once the count falls
      // back to zero.
      if (!unconfined) shutdownRequested = true
   }

   fun decrementUseCount(unconfined: Boolean = false) {
      useCount -= delta(unconfined)
      if (useCount > 0) return
      if (shutdownRequested) shutdown()
   }

   /**
    * Unconfined uses count in the upper 32 bits, plain uses in the lower ones: one unconfined plus
    * two plain gives 2^32 + 2.
    */
   fun delta(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L

   companion object {
      const val DEFAULT_COUNT = 0
   }
}
