/** Short name for kotlinx.coroutines.flow.Flow, as a type; of() hands a real flow on under it. */
package g.a.e2

import kotlinx.coroutines.flow.Flow

interface c<T> : Flow<T> {
    companion object {
        fun <T> of(flow: Flow<T>): c<T> = object : c<T>, Flow<T> by flow {}
    }
}
