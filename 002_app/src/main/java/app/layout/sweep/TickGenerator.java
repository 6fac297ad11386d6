/*
 * Generates tick markers for each node of a Plot. computeTicks keeps existing major ticks, or all
 * ticks of a node with at most one edge, collects the masks of the others, and for nodes with
 * several edges asks addTicks for new ones within a per-edge budget. addTicks gathers the
 * positions of attached edge endpoints on each masked side, and sampleTicks spreads the budget
 * over the gaps between them, sizing gaps with binCounts and countTicks and placing ticks with
 * ticksInRange; axisParams supplies the log-scale stride and bounds.
 */
package app.layout.sweep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import layout.ChartModel;
import layout.EntryList;
import layout.Marker;
import layout.Tick;

class TickGenerator {
    private final AxisContext axis;
    /**
     * niceNumbers selects a layout with a centre tick and ticks added symmetrically about it;
     * maxTicks caps the ticks per side at 20; tickFactor is the number of ticks budgeted per edge.
     */
    private boolean niceNumbers;
    private int maxTicks;
    private int tickFactor;

    TickGenerator(AxisContext ax) {
        axis=ax;
        niceNumbers=true;
        maxTicks=20;
        tickFactor=3;
    }

    void computeTicks(Plot plot) {
        app.graph.Assignment tick_is=
            plot.getModel().getAssignment(EntryList.KEY);
        app.graph.NodeIterator i=plot.getNodes();
        while(i.hasNext()) {
            app.graph.RawNode v=i.next();
            // px decides both whether old minor ticks survive and the budget px * tickFactor, so 4
            // edges give 12.
            int px=plot.getEdges(v).size();
            int cfs=0;
            EntryList t_is=new EntryList();
            // major ticks (or all ticks of a single-edge node) are kept as they are,
            // the others only contribute their mask for regeneration
            if (tick_is!=null && tick_is.get(v)!=null) {
                Iterator it=((EntryList)tick_is.get(v)).iterator();
                while (it.hasNext()) {
                    Tick t=((Marker)it.next()).getTick();
                    boolean is_major=t.isMajor();
                    if(is_major || px<=1) {
                        t_is.add(t,1);
                    } else {
                        cfs|=t.getMask();
                    }
                }
            } else {
                // With no stored ticks, all eight low mask bits are set so every side is
                // regenerated.
                cfs=0xff;
            }
            // Nodes with one edge or none get no new ticks, only those kept above.
            if (px>1) {
                addTicks(plot.getModel(),v,px*tickFactor,cfs,t_is);
            }
            plot.setTicks(v,t_is);
            i.advance();
        }
    }

    void addTicks(ChartModel ci, app.graph.RawNode v,int k, int cfs, EntryList ticks) {
        List bs=new ArrayList();
        Box b_s;
        app.graph.Edge2 e_s;
        // Out-edge endpoint boxes are clipped with true and in-edge ones with false; any for which
        // clip returns null are left out of bs.
        for(e_s=v.firstOutEdge();e_s!=null;
            e_s=e_s.nextOutEdge()) {
            b_s=SweepMath.clip(ci.getEndpoint(e_s).getBox(),true);
            if(b_s!=null) bs.add(SweepMath.normalize(b_s));
        }
        for(e_s=v.firstInEdge();e_s!=null;
            e_s=e_s.nextInEdge()) {
            b_s=SweepMath.clip(ci.getEndpoint(e_s).getBox(),false);
            if(b_s!=null) bs.add(SweepMath.normalize(b_s));
        }
        Box[] ms=SweepMath.boundsOf(ci.getLayout(v));
        app.geom.Span r_s=ci.spanOf(v);
        for (int m=0; m < ms.length; ++m) {
            // Only layout sides whose tick mask shares a bit with cfs are filled.
            if ((AxisContext.getTickMasks()[m] & cfs) != 0) {
                Box n_b = SweepMath.normalize(ms[m]);
                // hv is true for a side whose two y values match; gc is the side's offset from the
                // span on the coordinate chosen by !hv, while min and max are its ends on the
                // coordinate chosen by hv, rounded by roundToScale.
                boolean hv = n_b.y1() == n_b.y2();
                double gc = SweepMath.pick(n_b.first(), !hv) - SweepMath.pick(r_s, !hv);
                double min = SweepMath.roundToScale(SweepMath.pick(n_b.first(),hv));
                double max = SweepMath.roundToScale(SweepMath.pick(n_b.second(),hv));
                // Weight grows linearly from 0.2 with distance from the span start. For example,
                // with min 0 and max 100, d 50 gives 0.2 + 50 * 0.002 = 0.3; a side of no length
                // weighs 0.2 throughout.
                double wt = max > min ? 0.2 / (max - min) : 0;
                ArrayList<Double> sts = sampleTicks(k, SweepMath.valuesOf(n_b,bs), min, max, hv);
                for (double t : sts) {
                    // d places the tick relative to the span start on the same coordinate as min
                    // and max.
                    double d=t-SweepMath.pick(r_s,hv);
                    double w=0.2 + Math.abs(d)*wt;
                    // For horizontal sides d goes in the first slot and gc in the second; vertical
                    // sides swap them.
                    if (hv) {
                        ticks.add(Tick.create(d,
                            gc,AxisContext.getTickMasks()[m],w),1);
                    } else {
                        ticks.add(Tick.create(gc,
                            d,AxisContext.getTickMasks()[m],w),1);
                    }
                }
            }
        }
    }

    private ArrayList sampleTicks(int k,double[] bs,
                                  double min,double max, boolean hv) {
        // tpb has one more entry than bs: the capacity of the gap before each split value and of
        // the gap after the last.
        int[] tpb=binCounts(bs,min,max,hv);
        int total=0;
        for(int b=0;b<tpb.length;++b) {
            total+=tpb[b];
        }
        // The budget is the smallest of total capacity, maxTicks and k; capacity 30 with k 12
        // gives 12.
        int ct = Math.min(total,Math.min(maxTicks,k));

        ArrayList<Double> ticks=new ArrayList<>(ct);
        // distribute the tick budget over the gaps between the split values
        for (int b = 0; total > 0 && b < bs.length; ++b) {
            // Each gap gets its share of the remaining budget rounded up: ct 6 with tpb[b] 2 of
            // total 6 gives 2, and nice mode turns an even share like that into 3 so the centre
            // tick can have pairs around it.
            int n = (int)Math.ceil((double)(ct * tpb[b]) / total);
            double to = bs[b];
            Collection mid = ticksInRange(niceNumbers && (n & 1) == 0 ? n + 1 : n, min,
                                      to - axis.getMinStep(), hv);
            ticks.addAll(mid);
            ct -= mid.size();
            total -= tpb[b];
            // A minStep margin stays clear on each side of every split value, matching binCounts;
            // the loop ends once total reaches 0, which also keeps the division above from being
            // by zero.
            min = to + axis.getMinStep();
        }
        // Whatever budget remains goes to the range after the last split value.
        ticks.addAll(ticksInRange(ct,min,max,hv));
        return ticks;
    }

    ArrayList ticksInRange(int limit, double min,
                           double max, boolean hv) {
        // An inverted range or a budget of zero or less yields an empty list.
        if (max < min || limit <= 0) {
            return new ArrayList(1);
        }
        ArrayList ticks = new ArrayList(limit);
        if (axis.isLogScale()) {
            int fw = (int)((hv) ?
                AxisContext.configOf(axis).getCountLimits().forward() :
                AxisContext.configOf(axis).getCountLimits().backward());
            // abs holds the stride, first bound and last bound from axisParams; a last bound below
            // the first means nothing fits.
            double[] abs = axisParams(min,max,hv);
            double ms = abs[0],fb=abs[1],lb=abs[2];
            if (lb < fb) {
                return ticks;
            }
            int mk = countTicks(min, max, hv);
            if (niceNumbers) {
                // ticks spread symmetrically around a centered start tick
                double ft = SweepMath.niceStart(0.5 * (min + max),
                    fw,axis.getMaxValue(),fb,lb);

                if (Double.isNaN(ft)) {
                    return ticks;
                }
                ticks.add(new Double(ft));
                int i = 1;
                if (limit != 1) {
                    // The stride is widened so pairs about the start reach across the range: mk 11
                    // and limit 5 give floor(floor(5) / ceil(2)) = 2, doubling ms.
                    ms *= Math.max(1,
                        Math.floor(Math.floor(0.5*(mk - 1)) /
                        Math.ceil(0.5 * (limit - 1))));
                }
                do {
                    if (ticks.size() < limit) {
                        double less = ft - ms * i;
                        if (min <= less) {
                            ticks.add(new Double(Math.floor(less + 0.5)));
                        }
                        double ceil = ft + ms * i;
                        if (ceil <= max && ticks.size() < limit) {
                            ticks.add(new Double(Math.floor(ceil + 0.5)));
                        }
                        // Stops once both candidates lie outside [min, max] or the list is full;
                        // until then one side can keep filling after the other runs out.
                        if (less < min && max < ceil) {
                            break;
                        }
                    } else {
                        break;
                    }
                    ++i;
                } while (true);
            } else {
                if (limit != 1) {
                    // Without nice numbers ticks step evenly from fb: mk 11 and limit 3 give a
                    // factor of floor(10 / 2) = 5.
                    ms *= Math.max(1,
                        Math.floor((double)(mk - 1) / (limit - 1)));
                }
                double ct = fb;
                while ((ticks.size() < limit) && ct <= lb) {
                    ticks.add(new Double(Math.floor(ct + 0.5)));
                    ct += ms;
                }
            }
        } else {
            // Linear case: min and max pass through floorNice and ceilNice before the step is
            // chosen.
            min = SweepMath.floorNice(min);
            max = SweepMath.ceilNice(max);
            if (niceNumbers) {
                double ft = 0.5 * (min + max);
                ticks.add(new Double(SweepMath.nearestNice(ft)));
                // The step is the range over limit rounded down, never below minStep; with min 0,
                // max 100000, limit 5, minStep 10000 and no change from floorNice and ceilNice,
                // the ticks are 50000, 70000, 30000, 90000, 10000 before nearestNice.
                double ms = Math.max(Math.floor((max - min) / limit),
                    axis.getMinStep());
                double half = 0.5 * (max - min);
                double offset = ms;
                while (ticks.size() < limit &&
                    offset <= half) {

                    ticks.add(new Double(SweepMath.nearestNice(ft + offset)));
                    if (ticks.size() < limit) {
                        ticks.add(new Double(SweepMath.nearestNice(ft - offset)));
                    }
                    offset += ms;
                }
            }
            else {
                // One tick uses minStep as step, otherwise the range over limit - 1 rounded down
                // and floored at minStep; the first tick is offset from min by half the
                // nearest-nice remainder of the range modulo the step, and ticks continue until
                // passing max.
                double ms = (limit == 1) ? axis.getMinStep() :
                    Math.max(Math.floor((max - min) / (limit-1)),
                    axis.getMinStep());
                double i = (min + 0.5 * SweepMath.nearestNice((max - min) % ms));
                while (i <= max) {
                    ticks.add(new Double(SweepMath.nearestNice(i)));
                    i += ms;
                }
            }
        }
        return ticks;
    }

    int[] binCounts(double[] split,double ds,double de,boolean hv) {
        // The margin cut around each split value is at least 1; with minStep 10, split {50}, ds 0
        // and de 100, the gaps counted are [0, 40] and [60, 100].
        double minStep = Math.max(axis.getMinStep(),1);
        int[] tpb = new int[split.length + 1];
        double r = ds;
        for (int i = 0; i < split.length; ++i) {
            double e = split[i];
            tpb[i] += countTicks(r, e - minStep, hv);
            r = e + minStep;
        }
        tpb[tpb.length - 1] += countTicks(r, de, hv);
        return tpb;
    }

    int countTicks(double st, double e, boolean hv) {
        if (e < st) {
            return 0;
        }
        if (axis.isLogScale()) {
            double[] abs = axisParams(st,e,hv);
            double ms = abs[0],fb=abs[1],lb=abs[2];
            if (lb < fb) {
                return 0;
            }
            int fw = (int)((hv) ?
                AxisContext.configOf(axis).getCountLimits().forward() :
                AxisContext.configOf(axis).getCountLimits().backward());
            if (niceNumbers) {
                double ft = SweepMath.niceStart(0.5 * (st + e),
                    fw,
                    axis.getMaxValue(),fb,lb);

                // Counts the start tick plus whole strides from it up to lb and down to fb; a NaN
                // start gives 0.
                return (Double.isNaN(ft)) ?
                    0 :
                    1 + (int)Math.floor((lb - ft) / ms) +
                        (int)Math.floor((ft - fb) / ms);
            } else {
                return 1 + (int)Math.floor((lb - fb) / ms);
            }
        } else {
            // Nice mode counts a centre tick plus whole pairs: a range of 35 with minStep 10 gives
            // 1 + 2 * floor(1.75) = 3, while plain mode gives 1 + floor(3.5) = 4.
            return (niceNumbers) ?
                    1 + 2 * (int)Math.floor(0.5 * (e - st) / axis.getMinStep()) :
                    1 + (int)Math.floor((e - st) / axis.getMinStep());
        }
    }

    private double[] axisParams(double st,double e,boolean hv) {
        // The forward count limit applies when hv is true and the backward one otherwise, as in
        // ticksInRange and countTicks.
        int fw = (int)((hv) ?
                AxisContext.configOf(axis).getCountLimits().forward() :
                AxisContext.configOf(axis).getCountLimits().backward());
        double[] p = new double[3];
        // The stride is minStep rounded up to a whole multiple of maxValue, at least 1: minStep
        // 10000 with maxValue 3000 gives ceil(3.33) * 3000 = 12000.
        p[0]=Math.max(1,
            Math.ceil((double)axis.getMinStep() /
                axis.getMaxValue())*(axis.getMaxValue()));
        // The start bound is computed with true and the end bound with false.
        p[1]=SweepMath.niceBound(st,fw, axis.getMaxValue(),true);
        p[2]=SweepMath.niceBound(e,fw, axis.getMaxValue(),false);
        return p;
    }
}
