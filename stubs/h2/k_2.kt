// Stand-in for a Play services internal type that a flag-clearing callback receives.
package h2

class k_2
