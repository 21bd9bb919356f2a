/*
 * Abstract base for layers over LifeCell units at each rank, giving each form a state view, a
 * vector view and three abstract steps. initState seeds the states from a Random. After that, each
 * generation needs nextState over all cells before updateState, because LifeCell.nextState reads
 * its neighbours' state. A cell that had already taken its new state would feed the wrong
 * generation to the cells read after it.
 */
package org.sollalia.app;

import java.util.Random;

import org.sollalia.model.Layer;
import org.sollalia.model.VectorLayer;
import org.sollalia.util.LayerBase;

// "A" prefix for "Abstract Class"
// "_" suffix for Instantiated Class
public abstract class ALayer_LifeCell_ extends LayerBase<LifeCell> implements ILayer_LifeCell_ {
	/**
	 * Reads each cell's state per position, 1 alive and 0 dead as LifeCell keeps it.
	 */
	Layer<LifeCell,Integer> state;
	/**
	 * Holds each cell's neighbour array, the cells whose states nextState sums.
	 */
	VectorLayer<LifeCell, LifeCell> vector;
	
	public static abstract class D1 extends LayerBase.D1<LifeCell> implements ILayer_LifeCell_.D1 {
		Layer.D1<LifeCell,Integer> state;
		VectorLayer.D1<LifeCell, LifeCell> vector;

		public D1(ILayer_LifeCell_.D1 proto) {super(proto);	}	
		public D1(LifeCell[] proto) {super(proto);	}	
		/**
		 * Called once before the first generation; LifeCell draws 0 or 1 for each cell.
		 */
		abstract public void initState(Random r);
		abstract public void nextState();
		abstract public void updateState();
	}	
	
	public static abstract class D2 extends LayerBase.D2<LifeCell> implements ILayer_LifeCell_.D2 {
		Layer.D2<LifeCell,Integer> state;
		VectorLayer.D2<LifeCell, LifeCell> vector;

		public D2(ILayer_LifeCell_.D2 proto) {super(proto);	}	
		public D2(LifeCell[][] proto) {super(proto);	}	
		abstract public void initState(Random r);
		abstract public void nextState();
		abstract public void updateState();
	}	
	
	public static abstract class D3 extends LayerBase.D3<LifeCell> implements ILayer_LifeCell_.D3 {
		Layer.D3<LifeCell,Integer> state;
		VectorLayer.D3<LifeCell, LifeCell> vector;

		public D3(ILayer_LifeCell_.D3 proto) {super(proto);	}	
		public D3(LifeCell[][][] proto) {super(proto);	}	
		abstract public void initState(Random r);
		abstract public void nextState();
		abstract public void updateState();
	}	

	public ALayer_LifeCell_(LifeCell[] proto) {super(proto);	}	
	public ALayer_LifeCell_(LifeCell[][] proto) {super(proto);	}	
	public ALayer_LifeCell_(LifeCell[][][] proto) {super(proto);	}	
	
	public ALayer_LifeCell_(ILayer_LifeCell_ proto) {super(proto);	}	
	public ALayer_LifeCell_(ILayer_LifeCell_.D1 proto) {super(proto);	}	
	public ALayer_LifeCell_(ILayer_LifeCell_.D2 proto) {super(proto);	}	
	public ALayer_LifeCell_(ILayer_LifeCell_.D3 proto) {super(proto);	}	
	
	@Override
	abstract public void initState(Random r);
	@Override
	abstract public void nextState();
	@Override
	abstract public void updateState();
}
