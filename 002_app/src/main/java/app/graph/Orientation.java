/*
 * Names four directions as the int constants 0 to 3, in clockwise order from north.
 */
package app.graph;

public interface Orientation {

    int NORTH = 0;

    int EAST = 1;

    int SOUTH = 2;

    int WEST = 3;

}
