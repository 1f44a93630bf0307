/*
 * Drag callback for a BottomSheetBehavior. It keeps the dragged view's left unchanged, passes each
 * proposed top through n_2.g and reports position changes to the behavior's t method. On release
 * it picks a state number from both velocities and the view's top compared with the behavior's
 * stored offsets, then hands it to C. tryCaptureView decides from the behavior's flags and view
 * references whether a drag may start.
 */
package sheet

import android.view.View
import com.alterix.ai.data.user.BuddhaAppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.n_2

class SheetDragCallback(val sheetBehavior: BottomSheetBehavior<*>) : BuddhaAppUtils() {
  override fun clampVertical(child: View, top: Int): Int {
    return n_2.g(top, sheetBehavior.w(), this.getScrollRange())
  }

  override fun clampHorizontal(child: View, left: Int): Int {
    // Returns the child's current left whatever left was proposed.
    return child.left
  }

  override fun getScrollRange(): Int {
    return if (sheetBehavior.I) {
      sheetBehavior.T
    } else {
      sheetBehavior.G
    }
  }

  override fun onViewPositionChanged(view: View, left: Int, top: Int) {
    sheetBehavior.t(top)
  }

  override fun onViewDragStateChanged(state: Int) {
    if (state == 1) {
      if (sheetBehavior.K) {
        sheetBehavior.A(1)
        return
      }
    }
  }

  override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
    var targetState: Int
    if (yvel < 0.0f) { // Moving up
      if (sheetBehavior.b) {
        targetState = 3
      } else {
        val currentTop = releasedChild.top
        val currentTime = System.currentTimeMillis()
        targetState = if (currentTop > sheetBehavior.E) {
          6
        } else {
          3
        }
      }
    } else if (sheetBehavior.I && sheetBehavior.B(releasedChild, yvel)) {
      if (Math.abs(xvel) < Math.abs(yvel) && yvel > sheetBehavior.d) {
        targetState = 5
      } else {
        val currentTop = releasedChild.top
        if (currentTop <= (sheetBehavior.T + sheetBehavior.w()) / 2) {
          targetState = if (sheetBehavior.b ||
            Math.abs(releasedChild.top - sheetBehavior.w()) < Math.abs(releasedChild.top - sheetBehavior.E)
          ) {
            3
          } else {
            6
          }
        } else {
          targetState = 5
        }
      }
    } else if (yvel == 0f || Math.abs(xvel) > Math.abs(yvel)) {
      val currentTop = releasedChild.top
      targetState = if (sheetBehavior.b) {
        if (Math.abs(currentTop - sheetBehavior.D) < Math.abs(currentTop - sheetBehavior.G)) {
          3
        } else {
          4
        }
      } else if (currentTop < sheetBehavior.E) {
        if (currentTop < Math.abs(currentTop - sheetBehavior.G)) {
          3
        } else {
          6
        }
      } else {
        if (Math.abs(currentTop - sheetBehavior.E) < Math.abs(currentTop - sheetBehavior.G)) {
          6
        } else {
          4
        }
      }
    } else {
      // Remaining case is a positive yvel larger than |xvel| not taken above. It gives 6 only when
      // b is false and the top is nearer E than G, otherwise 4.
      if (!sheetBehavior.b && Math.abs(releasedChild.top - sheetBehavior.E) < Math.abs(releasedChild.top - sheetBehavior.G)) {
        targetState = 6
      } else {
        targetState = 4
      }
    }
    sheetBehavior.C(releasedChild, targetState, true)
  }

  override fun tryCaptureView(view: View, pointerId: Int): Boolean {
    if (sheetBehavior.L == 1) {
      return false
    }
    if (sheetBehavior.a0_3) {
      return false
    }
    // While L is 3 and the pointer matches Y, a view from V that can still scroll upward keeps the
    // drag from starting.
    if (sheetBehavior.L == 3 && sheetBehavior.Y == pointerId) {
      val scrollingChild = sheetBehavior.V?.get() as View?
      if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
        return false
      }
    }
    System.currentTimeMillis()
    // Capture requires U to hold this exact view instance; identity, not equality, is compared.
    return sheetBehavior.U != null && sheetBehavior.U!!.get() === view
  }
}
