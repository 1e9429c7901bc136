/** Short name for kotlinx.coroutines.channels.Channel, as a type; of() hands a real channel on under it. */
package g.a.d2

import kotlinx.coroutines.channels.Channel

interface f<E> : Channel<E> {
    companion object {
        fun <E> of(channel: Channel<E>): f<E> = object : f<E>, Channel<E> by channel {}
    }
}
