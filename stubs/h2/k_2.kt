// Stand-in for a Play services internal type (R8 name h2.k_2) that a flag-clearing callback receives.
package h2

class k_2
