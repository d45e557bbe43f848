/*
 * Nodes are linked both ways: the constructor adds each new node to its parent's list, so children
 * stay in the order they were created.
 */
package markup;

import java.util.ArrayList;
import java.util.List;

/** A node of a tree walked by BrowserHelper.traverse; a new node joins its parent's children. */
public final class TreeNode {
    public final TreeNode parent;
    public final List<TreeNode> children = new ArrayList<>();

    public TreeNode(TreeNode parent) {
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public int childCount() {
        return children.size();
    }

    public TreeNode child(int index) {
        return children.get(index);
    }

    public TreeNode nextSibling() {
        if (parent == null) {
            return null;
        }
        // TreeNode keeps Object's equals, so indexOf matches by identity. Each call scans the
        // siblings, and the last child gets null.
        int next = parent.children.indexOf(this) + 1;
        return next < parent.children.size() ? parent.children.get(next) : null;
    }
}
