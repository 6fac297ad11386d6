/*
 * Integer arithmetic shared by the exact number classes; each implementation accepts only operands
 * of its own class.
 */
package exact.geometry;

interface ExactNumber
{
  ExactNumber add2(ExactNumber summand);

  ExactNumber subtract2(ExactNumber subtrahend);

  ExactNumber multiply2(ExactNumber factor);

  int signum2();

  ExactNumber negate2();

  int compareTo2(Object object);

  double doubleValue2();
}
