package graph.cluster;

/**
 * It declares nothing and is package-private, so only this package can implement it.
 */
interface Marker
{
}
