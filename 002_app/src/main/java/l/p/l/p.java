package l.p.l;

import java.util.Iterator;

import layout.cd;
import l.p.o.l.Np;
import l.p.o.l.cK;

/**
 * A routing stage that delegates edge routing to an {@link Np} instance.
 */
class p implements K
{
    private final Np l_3 = new Np();

    /**
     * Creates a new stage.
     * @param edgeRouter edgeRouter
     */
    p( final Object edgeRouter ) {
        this.l_3.c( edgeRouter );
    }

    // ==========================================================
    // layout Stage interface
    // ==========================================================

    /**
     * Prepares the layout of the given routing context.
     * @param context layout context
     */
    @Override
    public void l( final ll context )
    {
        final l.p.o.l.lo edgeLayoutDescriptor =
            this.l_3.l_5();
        // With context type 4 the descriptor gets 1, unless lb.lq_2 is set, which brings it back
        // to 0.
        if ( context.T() == 4 ) {
            edgeLayoutDescriptor.v( (byte) 1 );
            if (lb.lq_2) {
              edgeLayoutDescriptor.v( (byte) 0 );
            }
        } else {
            edgeLayoutDescriptor.v( (byte) 0 );
        }
        // The same context value is passed to both k and v.
        this.l_3.k( context.c_4() );
        this.l_3.v( context.c_4() );
        this.l_3.c( context.N() );
        this.l_3.l( (byte) 2 );
        this.l_3.l_14( 5.0d );
    }

    /**
     * Routes the edges in the given routing context.
     * @param context the layout context
     * @param edges the edges to layout
     */
    @Override
    public void l( final ll context, final l.N.W edges )
    {
        final l.p.l9 target = context.l_8();
        this.l_3.c( context.l_5() );
        if ( context.T_3() )
        {
            // When T_3 holds but l.p.y.l(target) is false, t is left at its earlier value.
            if ( l.p.y.l( target ) )
            {
                this.l_3.l_5().l_7().t(50.0d);
                if (lb.lq_2)
                {
                    this.l_3.l_5().l_7().t(10.0d);
                }
            }
        }
        else {
            this.l_3.l_5().l_7().t(10.0d);
        }

        // swap in an edge layout descriptor for the descriptor used for edge
        // creation so far
        final l.N.M newDescriptors =
            target.l_26();
        final l.N.W oldDescriptors =
            target.l( "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY" );
        target.l( "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY", newDescriptors );
        // apply new descriptor for all endpoints
        final l.p.o.l.lo oldEdgeLayoutDescriptor = this.l_3.l_5();
        for ( final Iterator i = context.l_4().iterator(); i.hasNext(); )
        {
            final t endpoint = ( t ) i.next();
            final l.p.o.l.lo descriptor = oldEdgeLayoutDescriptor.l();
            // Each endpoint gets a copy whose widths are capped by the endpoint's own source and
            // target widths, so they never exceed the shared defaults.
            descriptor.l( Math.min( oldEdgeLayoutDescriptor.v_3(), endpoint.T() ) );
            descriptor.N( Math.min( oldEdgeLayoutDescriptor.k(), endpoint.l_5() ) );
            descriptor.c( context.l_6() );
            newDescriptors.l( endpoint.l(), descriptor );
        }
        if ( context.l() > 0 )
        {
            // A positive context value adds a cK from it; zero or less clears it with null.
            this.l_3.l( new cK( 0.0, 0.0, context.l() ) );
        }
        else
        {
            this.l_3.l( ( cK ) null );
        }

        // run layouter
        this.l_3.doLayout(
            target
        );

        // restore the old edge layout descriptors
        target.l( newDescriptors );
        if ( oldDescriptors != null )
        {
            target.l( "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY", oldDescriptors );
        }
        else
        {
            target.l_29( "y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY" );
        }
    }
    
    /**
     * Returns the edge router of this stage.
     * @return the edge router
     */
    public cd l() {
        return this.l_3;
    }
}
