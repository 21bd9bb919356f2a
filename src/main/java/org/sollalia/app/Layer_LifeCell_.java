/*
 * Wraps a grid of LifeCell objects of rank one, two or three and offers it three ways: as whole
 * cells, as a view of each cell's state field, and as a view of each cell's vector field. Every
 * constructor first hands the grid or source layer to the base class and then installs two
 * anonymous adapters in the state and vector fields. The adapters hold no data of their own; they
 * forward each read, write, shape query and unit replacement back to the enclosing layer, so edits
 * made through either view land in the live cells. The nested D1, D2 and D3 classes are fixed-rank
 * counterparts with plain int indexes. The outer initState, nextState and updateState build one of
 * them from the matching base and pass every cell through it. Because nextState and updateState
 * are separate whole-layer passes, calling them in that order runs every cell's nextState before
 * any cell's updateState.
 */
package org.sollalia.app;

import java.util.Random;

import org.sollalia.model.XIterator;
import org.sollalia.util.JLayerException;
import org.sollalia.util.LayerAdapter;
import org.sollalia.util.VectorLayerAdapter;

/**
 * An index is given either as an int... array or as one to three separate ints, so one class
 * serves grids of any of the three ranks. dims() reports which rank an instance holds, and the
 * outer state methods branch on that value.
 */
public class Layer_LifeCell_ extends ALayer_LifeCell_ implements
    ILayer_LifeCell_ {

  /**
   * Builds a layer over a one-dimensional cell array. The adapters created after super reach the
   * stored grid only through Layer_LifeCell_.this. They therefore see later changes to the grid
   * instead of a snapshot taken here.
   */
  public Layer_LifeCell_(LifeCell[] array) {
    super(array);
    // State view: get reads the state field of the cell found at the index, and every set overload
    // writes into that same LifeCell object. A value written through this view is what the cell
    // itself holds afterwards, because the view keeps no separate storage.
    state = new LayerAdapter<LifeCell, Integer>() {

      // Rank and extent queries pass straight through, so the view never reports a shape that
      // differs from the layer's.
      @Override public int dims() {
        return Layer_LifeCell_.this.dims();
      }

      @Override public int length() {
        return Layer_LifeCell_.this.length();
      }
      
      @Override public int length(int...ix) {
        return Layer_LifeCell_.this.length(ix);
      }

      // Looks the cell up with the layer's varargs get and returns its state. No bounds check is
      // added here, so whatever the layer's get throws for a bad index reaches the caller
      // unchanged.
      @Override public Integer get(int... ix) {
        return Layer_LifeCell_.this.get(ix).state;
      }

      // Changes one field of the existing cell instead of replacing the cell. Any other reference
      // to the same LifeCell sees the new value.
      @Override public void set(int[] ix, Integer val) {
        Layer_LifeCell_.this.get(ix).state = val;
      }

      // The one-, two- and three-int overloads each call the layer's get overload of the same
      // arity before writing the field.
      @Override public void set(int x, Integer val) {
        Layer_LifeCell_.this.get(x).state = val;
      }

      @Override public void set(int x, int y, Integer val) {
        Layer_LifeCell_.this.get(x, y).state = val;
      }

      @Override public void set(int x, int y, int z, Integer val) {
        Layer_LifeCell_.this.get(x, y, z).state = val;
      }

      // Unit access returns or replaces the whole LifeCell at a position. This differs from set,
      // which changes only one field of whatever cell already sits there.
      @Override public LifeCell getUnit(int... ix) {
        return Layer_LifeCell_.this.getUnit(ix);
      }

      // After setUnit, later get and set calls through this view act on the new cell. Each call
      // looks the cell up again instead of caching it.
      @Override public void setUnit(int[] ix, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(ix, unit);
      }

      @Override public void setUnit(int x, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, unit);
      }

      @Override public void setUnit(int x, int y, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, unit);
      }

      @Override public void setUnit(int x, int y, int z, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, z, unit);
      }

    };
    // Vector view over each cell's vector field, an array of LifeCell. It uses the same forwarding
    // pattern as the state view. get hands back the cell's own array reference, so writing into
    // its elements changes the cell's data directly.
    vector = new VectorLayerAdapter<LifeCell, LifeCell>() {

      @Override public int dims() {
        return Layer_LifeCell_.this.dims();
      }

      @Override public int length() {
        return Layer_LifeCell_.this.length();
      }

      @Override public int length(int... ix) {
        return Layer_LifeCell_.this.length(ix);
      }
      
      @Override public LifeCell[] get(int... ix) {
        return Layer_LifeCell_.this.get(ix).vector;
      }

      // Stores the given array reference in the cell's vector field without copying it. The caller
      // and the cell share that array from then on.
      @Override public void set(int[] ix, LifeCell[] val) {
        Layer_LifeCell_.this.get(ix).vector = val;
      }

      @Override public void set(int x, LifeCell[] val) {
        Layer_LifeCell_.this.get(x).vector = val;
      }

      @Override public void set(int x, int y, LifeCell[] val) {
        Layer_LifeCell_.this.get(x, y).vector = val;
      }

      @Override public void set(int x, int y, int z, LifeCell[] val) {
        Layer_LifeCell_.this.get(x, y, z).vector = val;
      }

      @Override public LifeCell getUnit(int... ix) {
        return Layer_LifeCell_.this.getUnit(ix);
      }

      @Override public void setUnit(int[] ix, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(ix, unit);
      }

      @Override public void setUnit(int x, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, unit);
      }

      @Override public void setUnit(int x, int y, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, unit);
      }

      @Override public void setUnit(int x, int y, int z, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, z, unit);
      }
      
      // Factory overrides for VectorLayerAdapter. Java's type erasure keeps generic code from
      // calling new on a type parameter or creating an array of one, so this subclass supplies a
      // fresh LifeCell here and a typed array below.
      @Override protected LifeCell newObject() {
        return new LifeCell();
      }

      // Yields an array of len null slots and creates no cells. A len of 0 gives an empty array,
      // and a negative len throws NegativeArraySizeException.
      @Override protected LifeCell[] newArray(int len) {
        return new LifeCell[len];
      }

    };
  }
  
  /**
   * Two-dimensional counterpart of the array constructor above. The adapter bodies are the same
   * and only the grid passed to super differs. Any change to an adapter body has to be repeated in
   * each constructor and nested class that repeats it.
   */
  public Layer_LifeCell_(LifeCell[][] array) {
    super(array);
    // As an anonymous inner class, this view holds a reference to the enclosing layer. It keeps
    // that layer reachable for as long as the view itself is referenced.
    state = new LayerAdapter<LifeCell, Integer>() {

      @Override public int dims() {
        return Layer_LifeCell_.this.dims();
      }

      @Override public int length() {
        return Layer_LifeCell_.this.length();
      }
  
      @Override public int length(int... ix) {
        return Layer_LifeCell_.this.length(ix);
      }
      
      @Override public Integer get(int... ix) {
        return Layer_LifeCell_.this.get(ix).state;
      }

      @Override public void set(int[] ix, Integer val) {
        Layer_LifeCell_.this.get(ix).state = val;
      }

      @Override public void set(int x, Integer val) {
        Layer_LifeCell_.this.get(x).state = val;
      }

      // With a two-dimensional grid, the two-int overload is the direct path. The one- and
      // three-int overloads still exist on this instance, and their outcome depends on how the
      // layer's get handles a mismatched count.
      @Override public void set(int x, int y, Integer val) {
        Layer_LifeCell_.this.get(x, y).state = val;
      }

      @Override public void set(int x, int y, int z, Integer val) {
        Layer_LifeCell_.this.get(x, y, z).state = val;
      }

      @Override public LifeCell getUnit(int... ix) {
        return Layer_LifeCell_.this.getUnit(ix);
      }

      @Override public void setUnit(int[] ix, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(ix, unit);
      }

      @Override public void setUnit(int x, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, unit);
      }

      @Override public void setUnit(int x, int y, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, unit);
      }

      @Override public void setUnit(int x, int y, int z, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, z, unit);
      }

    };
    // Vector view for the two-dimensional grid. It reads and replaces the vector field of
    // whichever cell the layer's get returns.
    vector = new VectorLayerAdapter<LifeCell, LifeCell>() {

      @Override public int dims() {
        return Layer_LifeCell_.this.dims();
      }

      @Override public int length() {
        return Layer_LifeCell_.this.length();
      }

      @Override public int length(int... ix) {
        return Layer_LifeCell_.this.length(ix);
      }
      
      @Override public LifeCell[] get(int... ix) {
        return Layer_LifeCell_.this.get(ix).vector;
      }

      @Override public void set(int[] ix, LifeCell[] val) {
        Layer_LifeCell_.this.get(ix).vector = val;
      }

      @Override public void set(int x, LifeCell[] val) {
        Layer_LifeCell_.this.get(x).vector = val;
      }

      @Override public void set(int x, int y, LifeCell[] val) {
        Layer_LifeCell_.this.get(x, y).vector = val;
      }

      @Override public void set(int x, int y, int z, LifeCell[] val) {
        Layer_LifeCell_.this.get(x, y, z).vector = val;
      }

      @Override public LifeCell getUnit(int... ix) {
        return Layer_LifeCell_.this.getUnit(ix);
      }

      @Override public void setUnit(int[] ix, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(ix, unit);
      }

      @Override public void setUnit(int x, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, unit);
      }

      @Override public void setUnit(int x, int y, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, unit);
      }

      @Override public void setUnit(int x, int y, int z, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, z, unit);
      }
      
      @Override protected LifeCell newObject() {
        return new LifeCell();
      }

      @Override protected LifeCell[] newArray(int len) {
        return new LifeCell[len];
      }

    };
  }
  
  /**
   * Three-dimensional array constructor. For this LifeCell[][][] grid, the x, y, z overloads line
   * up with the array's three levels of nesting.
   */
  public Layer_LifeCell_(LifeCell[][][] array) {
    super(array);
    state = new LayerAdapter<LifeCell, Integer>() {

      @Override public int dims() {
        return Layer_LifeCell_.this.dims();
      }
      
      @Override public int length() {
        return Layer_LifeCell_.this.length();
      }
  
      @Override public int length(int... ix) {
        return Layer_LifeCell_.this.length(ix);
      }
      
      @Override public Integer get(int... ix) {
        return Layer_LifeCell_.this.get(ix).state;
      }

      @Override public void set(int[] ix, Integer val) {
        Layer_LifeCell_.this.get(ix).state = val;
      }

      @Override public void set(int x, Integer val) {
        Layer_LifeCell_.this.get(x).state = val;
      }

      @Override public void set(int x, int y, Integer val) {
        Layer_LifeCell_.this.get(x, y).state = val;
      }

      @Override public void set(int x, int y, int z, Integer val) {
        Layer_LifeCell_.this.get(x, y, z).state = val;
      }

      @Override public LifeCell getUnit(int... ix) {
        return Layer_LifeCell_.this.getUnit(ix);
      }

      @Override public void setUnit(int[] ix, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(ix, unit);
      }

      @Override public void setUnit(int x, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, unit);
      }

      @Override public void setUnit(int x, int y, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, unit);
      }

      @Override public void setUnit(int x, int y, int z, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, z, unit);
      }
      
    };
    // Vector view for the three-dimensional grid. As elsewhere, set swaps the cell's array
    // reference, while setUnit swaps the cell itself.
    vector = new VectorLayerAdapter<LifeCell, LifeCell>() {

      @Override public int dims() {
        return Layer_LifeCell_.this.dims();
      }
      
      @Override public int length() {
        return Layer_LifeCell_.this.length();
      }

      @Override public int length(int... ix) {
        return Layer_LifeCell_.this.length(ix);
      }
      
      @Override public LifeCell[] get(int... ix) {
        return Layer_LifeCell_.this.get(ix).vector;
      }

      @Override public void set(int[] ix, LifeCell[] val) {
        Layer_LifeCell_.this.get(ix).vector = val;
      }

      @Override public void set(int x, LifeCell[] val) {
        Layer_LifeCell_.this.get(x).vector = val;
      }

      @Override public void set(int x, int y, LifeCell[] val) {
        Layer_LifeCell_.this.get(x, y).vector = val;
      }

      @Override public void set(int x, int y, int z, LifeCell[] val) {
        Layer_LifeCell_.this.get(x, y, z).vector = val;
      }

      @Override public LifeCell getUnit(int... ix) {
        return Layer_LifeCell_.this.getUnit(ix);
      }

      @Override public void setUnit(int[] ix, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(ix, unit);
      }

      @Override public void setUnit(int x, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, unit);
      }

      @Override public void setUnit(int x, int y, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, unit);
      }

      @Override public void setUnit(int x, int y, int z, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, z, unit);
      }
      
      @Override protected LifeCell newObject() {
        return new LifeCell();
      }

      @Override protected LifeCell[] newArray(int len) {
        return new LifeCell[len];
      }

    };
  }

  /**
   * Builds from another rank-agnostic layer. How much of that layer super keeps is decided in the
   * base class. The new views always read through this object, not through the argument.
   */
  public Layer_LifeCell_(ILayer_LifeCell_ layer) {
    super(layer);
    state = new LayerAdapter<LifeCell, Integer>() {

      @Override public int dims() {
        return Layer_LifeCell_.this.dims();
      }
      
      @Override public int length() {
        return Layer_LifeCell_.this.length();
      }
  
      @Override public int length(int... ix) {
        return Layer_LifeCell_.this.length(ix);
      }
      
      @Override public Integer get(int... ix) {
        return Layer_LifeCell_.this.get(ix).state;
      }

      @Override public void set(int[] ix, Integer val) {
        Layer_LifeCell_.this.get(ix).state = val;
      }

      @Override public void set(int x, Integer val) {
        Layer_LifeCell_.this.get(x).state = val;
      }

      @Override public void set(int x, int y, Integer val) {
        Layer_LifeCell_.this.get(x, y).state = val;
      }

      @Override public void set(int x, int y, int z, Integer val) {
        Layer_LifeCell_.this.get(x, y, z).state = val;
      }

      @Override public LifeCell getUnit(int... ix) {
        return Layer_LifeCell_.this.getUnit(ix);
      }

      @Override public void setUnit(int[] ix, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(ix, unit);
      }

      @Override public void setUnit(int x, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, unit);
      }

      @Override public void setUnit(int x, int y, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, unit);
      }

      @Override public void setUnit(int x, int y, int z, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, z, unit);
      }
      
    };
    vector = new VectorLayerAdapter<LifeCell, LifeCell>() {

      @Override public int dims() {
        return Layer_LifeCell_.this.dims();
      }
      
      @Override public int length() {
        return Layer_LifeCell_.this.length();
      }

      @Override public int length(int... ix) {
        return Layer_LifeCell_.this.length(ix);
      }
      
      @Override public LifeCell[] get(int... ix) {
        return Layer_LifeCell_.this.get(ix).vector;
      }

      @Override public void set(int[] ix, LifeCell[] val) {
        Layer_LifeCell_.this.get(ix).vector = val;
      }

      @Override public void set(int x, LifeCell[] val) {
        Layer_LifeCell_.this.get(x).vector = val;
      }

      @Override public void set(int x, int y, LifeCell[] val) {
        Layer_LifeCell_.this.get(x, y).vector = val;
      }

      @Override public void set(int x, int y, int z, LifeCell[] val) {
        Layer_LifeCell_.this.get(x, y, z).vector = val;
      }

      @Override public LifeCell getUnit(int... ix) {
        return Layer_LifeCell_.this.getUnit(ix);
      }

      @Override public void setUnit(int[] ix, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(ix, unit);
      }

      @Override public void setUnit(int x, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, unit);
      }

      @Override public void setUnit(int x, int y, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, unit);
      }

      @Override public void setUnit(int x, int y, int z, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, z, unit);
      }
      
      @Override protected LifeCell newObject() {
        return new LifeCell();
      }

      @Override protected LifeCell[] newArray(int len) {
        return new LifeCell[len];
      }

    };
  }

  /**
   * Wraps a fixed one-dimensional layer as a rank-agnostic one, so code written against the
   * varargs interface can use it. The adapters match those built for raw arrays.
   */
  public Layer_LifeCell_(ILayer_LifeCell_.D1 layer) {
    super(layer);
    state = new LayerAdapter<LifeCell, Integer>() {

      @Override public int dims() {
        return Layer_LifeCell_.this.dims();
      }
      
      @Override public int length() {
        return Layer_LifeCell_.this.length();
      }
  
      @Override public int length(int... ix) {
        return Layer_LifeCell_.this.length(ix);
      }
      
      @Override public Integer get(int... ix) {
        return Layer_LifeCell_.this.get(ix).state;
      }

      @Override public void set(int[] ix, Integer val) {
        Layer_LifeCell_.this.get(ix).state = val;
      }

      @Override public void set(int x, Integer val) {
        Layer_LifeCell_.this.get(x).state = val;
      }

      @Override public void set(int x, int y, Integer val) {
        Layer_LifeCell_.this.get(x, y).state = val;
      }

      @Override public void set(int x, int y, int z, Integer val) {
        Layer_LifeCell_.this.get(x, y, z).state = val;
      }

      @Override public LifeCell getUnit(int... ix) {
        return Layer_LifeCell_.this.getUnit(ix);
      }

      @Override public void setUnit(int[] ix, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(ix, unit);
      }

      @Override public void setUnit(int x, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, unit);
      }

      @Override public void setUnit(int x, int y, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, unit);
      }

      @Override public void setUnit(int x, int y, int z, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, z, unit);
      }
      
    };
    vector = new VectorLayerAdapter<LifeCell, LifeCell>() {

      @Override public int dims() {
        return Layer_LifeCell_.this.dims();
      }
      
      @Override public int length() {
        return Layer_LifeCell_.this.length();
      }

      @Override public int length(int... ix) {
        return Layer_LifeCell_.this.length(ix);
      }
      
      @Override public LifeCell[] get(int... ix) {
        return Layer_LifeCell_.this.get(ix).vector;
      }

      @Override public void set(int[] ix, LifeCell[] val) {
        Layer_LifeCell_.this.get(ix).vector = val;
      }

      @Override public void set(int x, LifeCell[] val) {
        Layer_LifeCell_.this.get(x).vector = val;
      }

      @Override public void set(int x, int y, LifeCell[] val) {
        Layer_LifeCell_.this.get(x, y).vector = val;
      }

      @Override public void set(int x, int y, int z, LifeCell[] val) {
        Layer_LifeCell_.this.get(x, y, z).vector = val;
      }

      @Override public LifeCell getUnit(int... ix) {
        return Layer_LifeCell_.this.getUnit(ix);
      }

      @Override public void setUnit(int[] ix, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(ix, unit);
      }

      @Override public void setUnit(int x, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, unit);
      }

      @Override public void setUnit(int x, int y, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, unit);
      }

      @Override public void setUnit(int x, int y, int z, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, z, unit);
      }
      
      @Override protected LifeCell newObject() {
        return new LifeCell();
      }

      @Override protected LifeCell[] newArray(int len) {
        return new LifeCell[len];
      }

    };
  }

  /**
   * Same wrapping for a fixed two-dimensional layer. The views forward to this object's varargs
   * and fixed-arity methods, not to the D2 argument.
   */
  public Layer_LifeCell_(ILayer_LifeCell_.D2 layer) {
    super(layer);
    state = new LayerAdapter<LifeCell, Integer>() {

      @Override public int dims() {
        return Layer_LifeCell_.this.dims();
      }
      
      @Override public int length() {
        return Layer_LifeCell_.this.length();
      }
  
      @Override public int length(int... ix) {
        return Layer_LifeCell_.this.length(ix);
      }
      
      @Override public Integer get(int... ix) {
        return Layer_LifeCell_.this.get(ix).state;
      }

      @Override public void set(int[] ix, Integer val) {
        Layer_LifeCell_.this.get(ix).state = val;
      }

      @Override public void set(int x, Integer val) {
        Layer_LifeCell_.this.get(x).state = val;
      }

      @Override public void set(int x, int y, Integer val) {
        Layer_LifeCell_.this.get(x, y).state = val;
      }

      @Override public void set(int x, int y, int z, Integer val) {
        Layer_LifeCell_.this.get(x, y, z).state = val;
      }

      @Override public LifeCell getUnit(int... ix) {
        return Layer_LifeCell_.this.getUnit(ix);
      }

      @Override public void setUnit(int[] ix, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(ix, unit);
      }

      @Override public void setUnit(int x, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, unit);
      }

      @Override public void setUnit(int x, int y, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, unit);
      }

      @Override public void setUnit(int x, int y, int z, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, z, unit);
      }
      
    };
    vector = new VectorLayerAdapter<LifeCell, LifeCell>() {

      @Override public int dims() {
        return Layer_LifeCell_.this.dims();
      }
      
      @Override public int length() {
        return Layer_LifeCell_.this.length();
      }

      @Override public int length(int... ix) {
        return Layer_LifeCell_.this.length(ix);
      }
      
      @Override public LifeCell[] get(int... ix) {
        return Layer_LifeCell_.this.get(ix).vector;
      }

      @Override public void set(int[] ix, LifeCell[] val) {
        Layer_LifeCell_.this.get(ix).vector = val;
      }

      @Override public void set(int x, LifeCell[] val) {
        Layer_LifeCell_.this.get(x).vector = val;
      }

      @Override public void set(int x, int y, LifeCell[] val) {
        Layer_LifeCell_.this.get(x, y).vector = val;
      }

      @Override public void set(int x, int y, int z, LifeCell[] val) {
        Layer_LifeCell_.this.get(x, y, z).vector = val;
      }

      @Override public LifeCell getUnit(int... ix) {
        return Layer_LifeCell_.this.getUnit(ix);
      }

      @Override public void setUnit(int[] ix, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(ix, unit);
      }

      @Override public void setUnit(int x, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, unit);
      }

      @Override public void setUnit(int x, int y, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, unit);
      }

      @Override public void setUnit(int x, int y, int z, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, z, unit);
      }
      
      @Override protected LifeCell newObject() {
        return new LifeCell();
      }

      @Override protected LifeCell[] newArray(int len) {
        return new LifeCell[len];
      }

    };
  }

  /**
   * Same wrapping for a fixed three-dimensional layer. Shape queries through either view report
   * whatever this layer's dims and length methods return after super has run.
   */
  public Layer_LifeCell_(ILayer_LifeCell_.D3 layer) {
    super(layer);
    state = new LayerAdapter<LifeCell, Integer>() {

      @Override public int dims() {
        return Layer_LifeCell_.this.dims();
      }
      
      @Override public int length() {
        return Layer_LifeCell_.this.length();
      }
  
      @Override public int length(int... ix) {
        return Layer_LifeCell_.this.length(ix);
      }
      
      @Override public Integer get(int... ix) {
        return Layer_LifeCell_.this.get(ix).state;
      }

      @Override public void set(int[] ix, Integer val) {
        Layer_LifeCell_.this.get(ix).state = val;
      }

      @Override public void set(int x, Integer val) {
        Layer_LifeCell_.this.get(x).state = val;
      }

      @Override public void set(int x, int y, Integer val) {
        Layer_LifeCell_.this.get(x, y).state = val;
      }

      @Override public void set(int x, int y, int z, Integer val) {
        Layer_LifeCell_.this.get(x, y, z).state = val;
      }

      @Override public LifeCell getUnit(int... ix) {
        return Layer_LifeCell_.this.getUnit(ix);
      }

      @Override public void setUnit(int[] ix, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(ix, unit);
      }

      @Override public void setUnit(int x, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, unit);
      }

      @Override public void setUnit(int x, int y, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, unit);
      }

      @Override public void setUnit(int x, int y, int z, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, z, unit);
      }
      
    };
    vector = new VectorLayerAdapter<LifeCell, LifeCell>() {

      @Override public int dims() {
        return Layer_LifeCell_.this.dims();
      }
      
      @Override public int length() {
        return Layer_LifeCell_.this.length();
      }

      @Override public int length(int... ix) {
        return Layer_LifeCell_.this.length(ix);
      }
      
      @Override public LifeCell[] get(int... ix) {
        return Layer_LifeCell_.this.get(ix).vector;
      }

      @Override public void set(int[] ix, LifeCell[] val) {
        Layer_LifeCell_.this.get(ix).vector = val;
      }

      @Override public void set(int x, LifeCell[] val) {
        Layer_LifeCell_.this.get(x).vector = val;
      }

      @Override public void set(int x, int y, LifeCell[] val) {
        Layer_LifeCell_.this.get(x, y).vector = val;
      }

      @Override public void set(int x, int y, int z, LifeCell[] val) {
        Layer_LifeCell_.this.get(x, y, z).vector = val;
      }

      @Override public LifeCell getUnit(int... ix) {
        return Layer_LifeCell_.this.getUnit(ix);
      }

      @Override public void setUnit(int[] ix, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(ix, unit);
      }

      @Override public void setUnit(int x, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, unit);
      }

      @Override public void setUnit(int x, int y, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, unit);
      }

      @Override public void setUnit(int x, int y, int z, LifeCell unit) {
        Layer_LifeCell_.this.setUnit(x, y, z, unit);
      }
      
      @Override protected LifeCell newObject() {
        return new LifeCell();
      }

      @Override protected LifeCell[] newArray(int len) {
        return new LifeCell[len];
      }

    };
  }
  
  /**
   * Fixed one-dimensional layer. Its adapters implement the D1 forms of LayerAdapter and
   * VectorLayerAdapter, which take a single int index and have no varargs or multi-index
   * overloads.
   */
  public static class D1 extends ALayer_LifeCell_.D1 implements
      ILayer_LifeCell_.D1 {

    /**
     * Wraps another D1 layer. The adapters here refer to D1.this, so they follow this wrapper's
     * get and setUnit instead of calling layerD1 directly.
     */
    public D1(ILayer_LifeCell_.D1 layerD1) {
      super(layerD1);
      // Single-index state view: get(x) returns the state of the cell at x, and set(x, val) writes
      // val into that same cell object.
      state = new LayerAdapter.D1<LifeCell, Integer>() {

        @Override public int length() {
          return D1.this.length();
        }

        @Override public Integer get(int x) {
          return D1.this.get(x).state;
        }

        @Override public void set(int x, Integer val) {
          D1.this.get(x).state = val;
        }

        @Override public LifeCell getUnit(int x) {
          return D1.this.getUnit(x);
        }

        @Override public void setUnit(int x, LifeCell unit) {
          D1.this.setUnit(x, unit);
        }

      };
      // Single-index vector view. get(x) returns the cell's vector array itself, and set(x, val)
      // installs val as that array.
      vector = new VectorLayerAdapter.D1<LifeCell, LifeCell>() {

        @Override public int length() {
          return D1.this.length();
        }

        @Override public LifeCell[] get(int x) {
          return D1.this.get(x).vector;
        }

        @Override public void set(int x, LifeCell[] val) {
          D1.this.get(x).vector = val;
        }

        @Override public LifeCell getUnit(int x) {
          return D1.this.getUnit(x);
        }

        @Override public void setUnit(int x, LifeCell unit) {
          D1.this.setUnit(x, unit);
        }

        @Override protected LifeCell newObject() {
          return new LifeCell();
        }

        @Override protected LifeCell[] newArray(int len) {
          return new LifeCell[len];
        }

      };
    }

    /**
     * Builds the one-dimensional layer straight from an array. It installs the same two views as
     * the wrapping constructor above.
     */
    public D1(LifeCell[] array) {
      super(array);
      state = new LayerAdapter.D1<LifeCell, Integer>() {

        @Override public int length() {
          return D1.this.length();
        }

        @Override public Integer get(int x) {
          return D1.this.get(x).state;
        }

        @Override public void set(int x, Integer val) {
          D1.this.get(x).state = val;
        }

        @Override public LifeCell getUnit(int x) {
          return D1.this.getUnit(x);
        }

        @Override public void setUnit(int x, LifeCell unit) {
          D1.this.setUnit(x, unit);
        }

      };
      vector = new VectorLayerAdapter.D1<LifeCell, LifeCell>() {

        @Override public int length() {
          return D1.this.length();
        }

        @Override public LifeCell[] get(int x) {
          return D1.this.get(x).vector;
        }

        @Override public void set(int x, LifeCell[] val) {
          D1.this.get(x).vector = val;
        }

        @Override public LifeCell getUnit(int x) {
          return D1.this.getUnit(x);
        }

        @Override public void setUnit(int x, LifeCell unit) {
          D1.this.setUnit(x, unit);
        }

        @Override protected LifeCell newObject() {
          return new LifeCell();
        }

        @Override protected LifeCell[] newArray(int len) {
          return new LifeCell[len];
        }

      };
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void initState(Random r) {
      // Passes the same Random to every cell that xIterator yields. If cells draw from it, the
      // values each one receives depend on the iteration order as well as the seed.
      XIterator.D1<LifeCell> iterator = xIterator();
      while (iterator.hasNext()) {
        LifeCell _unit = iterator.next();
        _unit.initState(r);
      }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void nextState() {
      // Calls nextState on every cell before returning. Because updateState is a separate pass, no
      // cell's updateState runs inside this loop.
      XIterator.D1<LifeCell> iterator = xIterator();
      while (iterator.hasNext()) {
        LifeCell _unit = iterator.next();
        _unit.nextState();
      }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateState() {
      // Second pass over the same cells. When a caller runs nextState on the layer first, every
      // cell has finished nextState before the first updateState here.
      XIterator.D1<LifeCell> iterator = xIterator();
      while (iterator.hasNext()) {
        LifeCell _unit = iterator.next();
        _unit.updateState();
      }
    }

  }
  
  /**
   * Fixed two-dimensional layer whose views take an (x, y) pair. They add length(int) to the D1
   * shape queries.
   */
  public static class D2 extends ALayer_LifeCell_.D2 implements
      ILayer_LifeCell_.D2 {

    public D2(ILayer_LifeCell_.D2 layerD2) {
      super(layerD2);
      // Two-index state view. Reads and writes go to the state field of the cell that
      // D2.this.get(x, y) returns.
      state = new LayerAdapter.D2<LifeCell, Integer>() {

        @Override public int length() {
          return D2.this.length();
        }
        
        // Forwards the layer's per-index extent query unchanged, so the view's extents always
        // match the wrapper's.
        @Override public int length(int i1) {
          return D2.this.length(i1);
        }
        
        @Override public Integer get(int x, int y) {
          return D2.this.get(x, y).state;
        }

        @Override public void set(int x, int y, Integer val) {
          D2.this.get(x, y).state = val;
        }

        @Override public LifeCell getUnit(int x, int y) {
          return D2.this.getUnit(x, y);
        }

        @Override public void setUnit(int x, int y, LifeCell unit) {
          D2.this.setUnit(x, y, unit);
        }

      };
      vector = new VectorLayerAdapter.D2<LifeCell, LifeCell>() {

        @Override public int length() {
          return D2.this.length();
        }
        
        @Override public int length(int i1) {
          return D2.this.length(i1);
        }
        
        @Override public LifeCell[] get(int x, int y) {
          return D2.this.get(x, y).vector;
        }

        @Override public void set(int x, int y, LifeCell[] val) {
          D2.this.get(x, y).vector = val;
        }

        @Override public LifeCell getUnit(int x, int y) {
          return D2.this.getUnit(x, y);
        }

        @Override public void setUnit(int x, int y, LifeCell unit) {
          D2.this.setUnit(x, y, unit);
        }
        
        @Override protected LifeCell newObject() {
          return new LifeCell();
        }

        @Override protected LifeCell[] newArray(int len) {
          return new LifeCell[len];
        }

      };
    }

    /**
     * Builds the two-dimensional layer from a LifeCell[][] array. Its state and vector views
     * follow the same pattern as the wrapping constructor.
     */
    public D2(LifeCell[][] array) {
      super(array);
      state = new LayerAdapter.D2<LifeCell, Integer>() {

        @Override public int length() {
          return D2.this.length();
        }
        
        @Override public int length(int i1) {
          return D2.this.length(i1);
        }
        
        @Override public Integer get(int x, int y) {
          return D2.this.get(x, y).state;
        }

        @Override public void set(int x, int y, Integer val) {
          D2.this.get(x, y).state = val;
        }

        @Override public LifeCell getUnit(int x, int y) {
          return D2.this.getUnit(x, y);
        }

        @Override public void setUnit(int x, int y, LifeCell unit) {
          D2.this.setUnit(x, y, unit);
        }

      };
      vector = new VectorLayerAdapter.D2<LifeCell, LifeCell>() {

        @Override public int length() {
          return D2.this.length();
        }
        
        @Override public int length(int i1) {
          return D2.this.length(i1);
        }
        
        @Override public LifeCell[] get(int x, int y) {
          return D2.this.get(x, y).vector;
        }

        @Override public void set(int x, int y, LifeCell[] val) {
          D2.this.get(x, y).vector = val;
        }

        @Override public LifeCell getUnit(int x, int y) {
          return D2.this.getUnit(x, y);
        }

        @Override public void setUnit(int x, int y, LifeCell unit) {
          D2.this.setUnit(x, y, unit);
        }

        @Override protected LifeCell newObject() {
          return new LifeCell();
        }

        @Override protected LifeCell[] newArray(int len) {
          return new LifeCell[len];
        }

      };
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void initState(Random r) {
      // Same per-cell pass as in D1, driven by the D2 iterator. The loop body sees only cells,
      // never their coordinates.
      XIterator.D2<LifeCell> iterator = xIterator();
      while (iterator.hasNext()) {
        LifeCell _unit = iterator.next();
        _unit.initState(r);
      }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void nextState() {
      // Advances every cell with nextState and leaves the update to a later call of updateState.
      XIterator.D2<LifeCell> iterator = xIterator();
      while (iterator.hasNext()) {
        LifeCell _unit = iterator.next();
        _unit.nextState();
      }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateState() {
      // Applies updateState to each cell the D2 iterator yields.
      XIterator.D2<LifeCell> iterator = xIterator();
      while (iterator.hasNext()) {
        LifeCell _unit = iterator.next();
        _unit.updateState();
      }
    }

  }
  
  /**
   * Fixed three-dimensional layer. Its views take (x, y, z) and also expose the two-index
   * length(i1, i2) query.
   */
  public static class D3 extends ALayer_LifeCell_.D3 implements
      ILayer_LifeCell_.D3 {

    public D3(ILayer_LifeCell_.D3 layerD3) {
      super(layerD3);
      state = new LayerAdapter.D3<LifeCell, Integer>() {
        
        @Override public int length() {
          return D3.this.length();
        }
        
        @Override public int length(int i1) {
          return D3.this.length(i1);
        }
        
        // Passes both leading indexes through, so per-position extents come from this layer.
        @Override public int length(int i1, int i2) {
          return D3.this.length(i1, i2);
        }
        
        @Override public Integer get(int x, int y, int z) {
          return D3.this.get(x, y, z).state;
        }

        @Override public void set(int x, int y, int z, Integer val) {
          D3.this.get(x, y, z).state = val;
        }

        @Override public LifeCell getUnit(int x, int y, int z) {
          return D3.this.getUnit(x, y, z);
        }

        @Override public void setUnit(int x, int y, int z, LifeCell unit) {
          D3.this.setUnit(x, y, z, unit);
        }

      };
      vector = new VectorLayerAdapter.D3<LifeCell, LifeCell>() {
        
        @Override public int length() {
          return D3.this.length();
        }
        
        @Override public int length(int i1) {
          return D3.this.length(i1);
        }
        
        @Override public int length(int i1, int i2) {
          return D3.this.length(i1, i2);
        }
        
        @Override public LifeCell[] get(int x, int y, int z) {
          return D3.this.get(x, y, z).vector;
        }

        @Override public void set(int x, int y, int z, LifeCell[] val) {
          D3.this.get(x, y, z).vector = val;
        }

        @Override public LifeCell getUnit(int x, int y, int z) {
          return D3.this.getUnit(x, y, z);
        }

        @Override public void setUnit(int x, int y, int z, LifeCell unit) {
          D3.this.setUnit(x, y, z, unit);
        }
        
        // Supplies new LifeCell instances to the three-dimensional vector view.
        @Override protected LifeCell newObject() {
          return new LifeCell();
        }
  
        @Override protected LifeCell[] newArray(int len) {
          return new LifeCell[len];
        }

      };
    }

    /**
     * Builds the three-dimensional layer from a LifeCell[][][] array. Its views forward to D3.this
     * exactly as in the wrapping constructor.
     */
    public D3(LifeCell[][][] array) {
      super(array);
      state = new LayerAdapter.D3<LifeCell, Integer>() {

        @Override public int length() {
          return D3.this.length();
        }
        
        @Override public int length(int i1) {
          return D3.this.length(i1);
        }
        
        @Override public int length(int i1, int i2) {
          return D3.this.length(i1, i2);
        }
        
        @Override public Integer get(int x, int y, int z) {
          return D3.this.get(x, y, z).state;
        }

        @Override public void set(int x, int y, int z, Integer val) {
          D3.this.get(x, y, z).state = val;
        }

        @Override public LifeCell getUnit(int x, int y, int z) {
          return D3.this.getUnit(x, y, z);
        }

        @Override public void setUnit(int x, int y, int z, LifeCell unit) {
          D3.this.setUnit(x, y, z, unit);
        }
        
      };
      vector = new VectorLayerAdapter.D3<LifeCell, LifeCell>() {
        
        @Override public int length() {
          return D3.this.length();
        }
        
        @Override public int length(int i1) {
          return D3.this.length(i1);
        }
        
        @Override public int length(int i1, int i2) {
          return D3.this.length(i1, i2);
        }
        
        @Override public LifeCell[] get(int x, int y, int z) {
          return D3.this.get(x, y, z).vector;
        }

        @Override public void set(int x, int y, int z, LifeCell[] val) {
          D3.this.get(x, y, z).vector = val;
        }

        @Override public LifeCell getUnit(int x, int y, int z) {
          return D3.this.getUnit(x, y, z);
        }

        @Override public void setUnit(int x, int y, int z, LifeCell unit) {
          D3.this.setUnit(x, y, z, unit);
        }
        
        @Override protected LifeCell newObject() {
          return new LifeCell();
        }
  
        @Override protected LifeCell[] newArray(int len) {
          return new LifeCell[len];
        }

      };
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void initState(Random r) {
      // Initialises every cell the D3 iterator yields, handing each one the shared Random.
      XIterator.D3<LifeCell> iterator = xIterator();
      while (iterator.hasNext()) {
        LifeCell _unit = iterator.next();
        _unit.initState(r);
      }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void nextState() {
      // nextState pass over the three-dimensional grid. As in the lower ranks, it completes for
      // every cell before this method returns.
      XIterator.D3<LifeCell> iterator = xIterator();
      while (iterator.hasNext()) {
        LifeCell _unit = iterator.next();
        _unit.nextState();
      }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateState() {
      // updateState pass over the three-dimensional grid. It is kept separate so that the caller
      // decides when it follows nextState.
      XIterator.D3<LifeCell> iterator = xIterator();
      while (iterator.hasNext()) {
        LifeCell _unit = iterator.next();
        _unit.updateState();
      }
    }

  }
  
  /**
   * Returns null, not an exception, when the layer holds a different rank. Otherwise each call
   * builds a new D1 over layerD1's base, so two calls give two distinct wrapper objects, each with
   * its own adapters.
   */
  @Override
  public D1 getD1() {
    // The rank test reads the dimensionality field. For example, a two-dimensional layer yields
    // null here and a D2 from getD2.
    if (dimensionality != 1) return null;
    return new D1(layerD1.getBase());
  }
  
  @Override
  public D2 getD2() {
    if (dimensionality != 2) return null;
    return new D2(layerD2.getBase());
  }
  
  /**
   * Returns null unless dimensionality is 3, and otherwise a new D3 over layerD3's base.
   */
  @Override
  public D3 getD3() {
    if (dimensionality != 3) return null;
    return new D3(layerD3.getBase());
  }

  /**
   * Checks r before anything else. A null Random therefore fails with a descriptive
   * JLayerException even on a layer whose rank would reach the default branch.
   */
  @Override
  public void initState(Random r) {
    if (r == null)
      throw new JLayerException(
          "Invocation of method layer initState(): parameter r==null");
    // Rank dispatch: a dims() of 1, 2 or 3 selects a new fixed-rank wrapper over the matching base
    // and delegates the per-cell loop to it. The wrapper is dropped once the call returns.
    switch (dims()) {
    case 1:
      D1 _layerD1_ = new D1(layerD1.getBase());
      _layerD1_.initState(r);
      break;
    case 2:
      D2 _layerD2_ = new D2(layerD2.getBase());
      _layerD2_.initState(r);
      break;
    case 3:
      D3 _layerD3_ = new D3(layerD3.getBase());
      _layerD3_.initState(r);
      break;
    default:
      // Any rank outside 1 to 3 ends in a JLayerException that carries no message.
      throw new JLayerException();
    }
  }

  /**
   * Dispatches on dims() like initState but has no parameter to check. A rank outside 1 to 3
   * throws from the default branch.
   */
  @Override
  public void nextState() {
    switch (dims()) {
    case 1:
      D1 _layerD1_ = new D1(layerD1.getBase());
      _layerD1_.nextState();
      break;
    case 2:
      D2 _layerD2_ = new D2(layerD2.getBase());
      _layerD2_.nextState();
      break;
    case 3:
      D3 _layerD3_ = new D3(layerD3.getBase());
      _layerD3_.nextState();
      break;
    default:
      throw new JLayerException();
    }
  }

  /**
   * Dispatches like nextState. Nothing here records or checks whether nextState has already run,
   * so the order of the two calls is left to the caller.
   */
  @Override
  public void updateState() {
    switch (dims()) {
    case 1:
      D1 _layerD1_ = new D1(layerD1.getBase());
      _layerD1_.updateState();
      break;
    case 2:
      D2 _layerD2_ = new D2(layerD2.getBase());
      _layerD2_.updateState();
      break;
    case 3:
      D3 _layerD3_ = new D3(layerD3.getBase());
      _layerD3_.updateState();
      break;
    default:
      // Unsupported ranks throw here too, so an invalid layer fails on each of the three state
      // methods.
      throw new JLayerException();
    }
  }

}
