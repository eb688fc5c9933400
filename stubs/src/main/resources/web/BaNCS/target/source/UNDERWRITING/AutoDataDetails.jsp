<!DOCTYPE html>
<!-- BaNCS stand-in: the vehicle specification window; a double-click on a specification sets it on the risk -->
<html>
<head><link rel="stylesheet" href="/BaNCS/bancs.css"><script src="/BaNCS/bancs.js"></script></head>
<body>
	<h3>Vehicle Specifications</h3>
	<table id="vehicleSpecifications"><tr><th>Variant</th><th>Fuel</th><th>Cubic Capacity</th><th>Seats</th><th>Ex Showroom Price</th></tr></table>
	<script>
		(function (l) {
			l.vehicles.filter(function (v) {
				return v.vehiclemake === q('make') && v.vehiclemodel === q('model');
			}).forEach(function (v) {
				var row = document.getElementById('vehicleSpecifications').insertRow();
				row.innerHTML = '<td><a href="#"></a></td><td></td><td></td><td></td><td></td>';
				row.querySelector('a').textContent = v['vehiclesub type'];
				[v['Fuel Type'], v['Cubic Capacity'], v['Seating Capacity'], v['Ex Showroom Price']].forEach(function (t, i) {
					row.cells[i + 1].textContent = t;
				});
				row.querySelector('a').ondblclick = function () {
					opener.fill({ 'Cubic Capacity': v['Cubic Capacity'], 'Seating Capacity': v['Seating Capacity'], 'Model Code': v.modelCode });
					setTimeout(close, 500);
				};
			});
		})(lists());
	</script>
</body>
</html>
