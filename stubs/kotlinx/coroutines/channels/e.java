// Stand-in for a kotlinx channel (channels.e): an opaque channel reference.
package kotlinx.coroutines.channels;

public interface e {
}
