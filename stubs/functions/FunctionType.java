// Stand-in for a kotlinx function-type marker (functions.FunctionType): no members.
package functions;

public interface FunctionType {
}
