/*
 * Keeps values in a binary search tree keyed by doubles, where equal keys descend to the right, so
 * duplicates sit in the right subtree of the first match. insert attaches a new leaf, remove finds
 * a node with the given key whose value the KeyComparator matches and splices in a replacement,
 * and toList returns all values in ascending key order. size counts stored values and decides
 * whether insert starts a new root.
 */
package app.layout.sweep;

class RbTree {
    private final TreeContext context;
    private RbNode root;
    private int size;
    private KeyComparator comparator;

    public RbTree(TreeContext ctx, KeyComparator cmp) {
        context = ctx;
        comparator = cmp;
        root = null;
        size = 0;
    }

    public boolean insert(double key, Object v) {
        boolean success = false;
        RbNode n = null;
        if (size == 0) {
            n = new RbNode(context, key, v);
            if (n != null) {
                success = true;
                ++size;
                this.root = n;
            }
            return success;
        } else {
            n = root;
            RbNode p = root;
            while (n != null) {
                p = n;
                // Keys equal to a node's key go right, which is where remove looks for further
                // duplicates.
                if (key <n.key()) {
                    n = n.left();
                } else {
                    n = n.right();
                }
            }
            n = new RbNode(context, key, v);
            if (n != null) {
                success = true;
                if (key < p.key()) {
                    p.setLeft(n);
                } else {
                    p.setRight(n);
                }
            }
        }
        ++size;
        return success;
    }

    /**
     * Descends from n to the first node holding key and returns {parent, node}; if n itself holds
     * the key both slots are n, and if the key is absent both are null.
     */
    private RbNode[] findNeighbors(RbNode n, double key) {
        boolean found = false;
        RbNode[] ns = new RbNode[2];
        RbNode p = n;
        while (n != null && !found) {
            if (key == n.key()) {
                found = true;
            } else {
                p = n;
                if (key<n.key())
                    n = n.left();
                else
                    n = n.right();
            }
        }
        if (!found) {
            ns[0] = null;
            ns[1] = null;
        } else {
            ns[0] = p;
            ns[1] = n;
        }
        return ns;
    }

    public Object remove(double key, Object v) {
        if (size == 0) {
            return null;
        }
        boolean found = false;
        RbNode n = root;
        RbNode p = root;
        while (!found && n != null) {
            RbNode[] ns = findNeighbors(n, key);
            if (ns[0] == null && ns[1] == null) {
                break;
            }
            // A same-node pair means the match is the node the search began from, so the parent
            // found earlier is kept.
            p = (ns[0] != ns[1]) ? ns[0] : p;
            n = ns[1];
            if (comparator.matches(v, n.valueOf())) {
                found = true;
            } else {
                // The key matched but the value did not; because duplicates lie to the right, the
                // search resumes in the right subtree with n as parent.
                p = n;
                n = n.right();
            }
        }
        if (!found) {
            return null;
        }
        RbNode tmp = n;
        RbNode newNode;
        // The replacement is the left child when there is no right one, the right child when it
        // has no left child, or else the leftmost node of the right subtree, which is unlinked
        // from its parent and then takes both children of n.
        if (n.right() ==null) {
            newNode = n.left();
        } else {
            if (n.right().left() == null) {
                newNode = n.right();
                newNode.setLeft(n.left());
            }
            else {
                RbNode smallNode = n.right();
                while (smallNode.left().left() != null) {
                    smallNode = smallNode.left();
                }
                // Now smallNode->left is the left most node
                newNode = smallNode.left();
                smallNode.setLeft(newNode.right());
                newNode.setLeft(n.left());
                newNode.setRight(n.right());
            }
        }
        // p still equals n only when the match was the root itself, so the replacement becomes the
        // new root.
        if (p == n) {
            this.root = newNode;
            --size;
            return n.valueOf();
        }

        // Comparing keys picks which child link of p to overwrite; an equal key means right, as in
        // insert.
        if (n.key() < p.key()) {
            p.setLeft(newNode);
        } else {
            p.setRight(newNode);
        }

        --size;
        return n.valueOf();
    }

    public app.graph.NodeList2 toList() {
        app.graph.NodeList2 ls = new app.graph.NodeList2();
        // Iterative in-order walk: the stack holds the path of left descents, and each pop emits a
        // value and moves into that node's right subtree.
        java.util.ArrayDeque<RbNode> q = new java.util.ArrayDeque<RbNode>(size);
        RbNode n = root;
        do {
            if (n != null) {
                q.push(n);
                n = n.left();
            } else if (q.isEmpty()) {
                break;
            } else {
                RbNode p = q.pop();
                ls.add(p.valueOf());
                n = p.right();
            }

        } while (true);
        return (ls);
    }

    private app.graph.NodeList2 collectInOrder(RbNode node,
         app.graph.NodeList2 sl) {
        if (node != null) {
             collectInOrder(node.left(), sl);
             sl.add(node.valueOf());
             collectInOrder(node.right(), sl);
        }
        return sl;
    }

}
