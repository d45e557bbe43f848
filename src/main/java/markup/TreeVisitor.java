/*
 * Visitor with two callbacks, head and tail, each receiving a TreeNode and an int depth.
 */
package markup;

public interface TreeVisitor {
    void head(TreeNode node, int depth);

    void tail(TreeNode node, int depth);
}
