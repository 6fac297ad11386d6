package graph.cluster;

/**
 * A cluster: its id, the id it was created with (its flow id) and a scratch value used while
 * summing support.
 */
final class Cluster
{
  private int id;
  private final int flowId;
  private double value;

  Cluster(int id)
  {
    this.id = id;
    // flowId keeps the first id for good; setId changes only id.
    this.flowId = id;
  }

  static int id(Cluster c)
  {
    return c.id;
  }

  static void setId(Cluster c, int id)
  {
    c.id = id;
  }

  static int getFlowId(Cluster c)
  {
    return c.flowId;
  }

  static double getValue(Cluster c)
  {
    return c.value;
  }

  static void addValue(Cluster c, double value)
  {
    // Values add up here; call resetValue to start a new sum.
    c.value += value;
  }

  static void resetValue(Cluster c, double value)
  {
    c.value = value;
  }
}
