/*
 * Task whose a() takes the shared g instance from g.a(), passes it and three values, tagged 2, 1
 * and 20, through g's static accessors, then calls f() on the owning g.
 */
package com.igexin.push.core.b;

class ResetTask extends com.igexin.push.b.d {
   final g owner;

   ResetTask(g owner) {
      this.owner = owner;
   }

   @Override
   public void a() {
      g instance = g.a();
      g.access$4500(instance, c, 2, com.igexin.push.core.g.y);
      g.access$4600(instance, c, 1, g.access$4900(this.owner, String.valueOf(com.igexin.push.core.g.q)));
      g.access$4600(instance, c, 20, g.access$4900(this.owner, com.igexin.push.core.g.r));
      this.owner.f();
   }
}
