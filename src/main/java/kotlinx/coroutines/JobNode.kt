package kotlinx.coroutines

internal abstract class JobNode<out J : Job>(@JvmField val job: J) : CompletionHandlerBase(), DisposableHandle,
    Incomplete {
   /**
    * A single node belongs to no list and always reports itself active.
    */
   override val list: NodeList?
      get() = null

   override val isActive: Boolean
      get() = true

   /**
    * The cast throws unless the job is a JobSupport.
    */
   override fun dispose() = (this.job as JobSupport).removeNode(this)

   override fun toString(): String = this::class.java.simpleName + '@' + this.hexAddress + "[job@" + this.job.hexAddress + ']'
}
